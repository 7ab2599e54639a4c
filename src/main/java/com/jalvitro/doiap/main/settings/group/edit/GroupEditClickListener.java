/*
 * Callbacks from the group edit rows to their host, one per user action: toggles, color pick,
 * move, delete and save.
 */
package com.jalvitro.doiap.main.settings.group.edit;

public interface GroupEditClickListener {
    public void useDefaultColor(boolean isChecked);
    public void colorSelected(int colorCode);
    public void showWidget(boolean isChecked);
    public void showBadge(boolean isChecked);
    public void moveAllTasks();
    public void deleteGroup();
    public void saveData();
}
