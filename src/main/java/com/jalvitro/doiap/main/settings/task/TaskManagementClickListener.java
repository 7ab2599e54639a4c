/*
 * Receives clicks from the task settings rows. Each method handles one setting, and the boolean
 * methods receive a switch's new on state.
 */
package com.jalvitro.doiap.main.settings.task;

public interface TaskManagementClickListener {
  void longPressShortCut();

  void setCalendarStartWeekday();

  void setDefaultDate();

  void setDateFormat();

  void resetAddButton();

  void openColorOrder();

  void setColorLabelSize();

  void setTaskAddToBottom(boolean isOn);

  void setDoneTasksMoveToBottom(boolean isOn);

  void setCompletedTaskDimmedType();

  void setHideDoneTasks(boolean isOn);

  void setAutoDeleteDoneTasks();

  void setReoccurAskEditMode(boolean isOn);

  void deleteAllTasks();

  void deleteDoneTasks();
}
