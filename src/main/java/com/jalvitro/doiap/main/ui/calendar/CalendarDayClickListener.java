/*
 * Callback for a tap on one day cell, given its month grid.
 */
package com.jalvitro.doiap.main.ui.calendar;

public interface CalendarDayClickListener {

    void onDayClicked(CalendarMonthView calendarMonthView, CalendarDayView calendarDayView);
}
