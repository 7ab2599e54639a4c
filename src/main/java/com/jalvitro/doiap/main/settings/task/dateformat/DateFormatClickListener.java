/*
 * Callbacks for date-format row taps and switch changes.
 */
package com.jalvitro.doiap.main.settings.task.dateformat;

public interface DateFormatClickListener {
    void changeDateFormat(int selPosition);

    void changeWeekdayShowing(boolean isOn);

    void changeDDayStyle(boolean isOn);
}
