/*
 * Callbacks the sort rows raise; the sort fragment implements each one.
 */
package com.jalvitro.doiap.main.tasks.popup.sort;

public interface PopupSortClickListener {

    void taskSeparate(boolean isChecked);
    void taskMoveToBottom(boolean isChecked);
    void sortByChange(int sortType);
    void showConditionOptions(int conditionPriority);
}
