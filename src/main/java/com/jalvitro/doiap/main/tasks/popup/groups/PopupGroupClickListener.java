/*
 * Callbacks that the group popup's rows invoke when clicked.
 */
package com.jalvitro.doiap.main.tasks.popup.groups;

import com.jalvitro.doiap.main.data.entity.Group;

public interface PopupGroupClickListener {
  void groupAdd();
  void groupSetting();

  void selectGroup(Group group);
}
