/*
 * Callbacks the badge view model makes after one of the five badge options changes, each receiving
 * that option's new on/off state.
 */
package com.jalvitro.doiap.main.settings.general.notification;

public interface BadgeClickListener {

    public void showPastTask(boolean isChecked);
    public void showTodayTask(boolean isChecked);
    public void showUpcomingTask(boolean isChecked);
    public void showUnscheduledTask(boolean isChecked);
    public void includeDoneTask(boolean isChecked);

}
