/*
 * Callbacks the view model drives: each show method receives its switch's new checked state, and
 * addGroup, editGroup and deleteGroup receive row clicks.
 */
package com.jalvitro.doiap.main.settings.group.management;

import com.jalvitro.doiap.main.data.entity.Group;

public interface GroupsManagementClickListener {
    void showGroup(boolean isChecked);
    void showTaskCount(boolean isChecked);
    void showAllGroup(boolean isChecked);
    void showOverdueGroup(boolean isChecked);
    void showTodayGroup(boolean isChecked);
    void showTomorrowGroup(boolean isChecked);
    void showDoneGroup(boolean isChecked);

    void hideDoneTask(boolean isChecked);
    void addGroup();
    void editGroup(Group group);
    void deleteGroup(Group group);
}
