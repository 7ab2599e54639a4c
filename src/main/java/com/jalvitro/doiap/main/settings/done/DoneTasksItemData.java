/*
 * A settings-list row that also carries the Task it stands for. Lombok generates a builder
 * covering the parent's fields, plus accessors and an equals/hashCode that includes the superclass
 * state.
 */
package com.jalvitro.doiap.main.settings.done;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class DoneTasksItemData extends SettingItemData {

  /**
   * Left null for label rows such as the empty-list message; set on every done-task row.
   */
  public Task task;

  public DoneTasksItemData(CellConstant.SETTING_CELL type, String title, String extraTitle, String value, String desc,
      Drawable icon, int height, View.OnClickListener listener, View.OnClickListener extraListener, Task task) {
    super(type, title, extraTitle, value, desc, icon, height, listener, extraListener);
    this.task = task;
  }
}
