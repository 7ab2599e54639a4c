/*
 * Converts between local calendar days and epoch seconds, and compares dates by calendar day,
 * resolving every day in the device's default time zone. Each start-of-day value is the first
 * instant of that local date, so results shift if the default zone changes.
 */
package com.jalvitro.doiap.main.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class DateUtils {
    public static long getTimeAtStartOfTodayInSeconds() {
        LocalDate today = LocalDate.now();
        return today.atStartOfDay(ZoneId.systemDefault()).toInstant().getEpochSecond();
    }

    public static long getTimeAtStartOfTomorrowInSeconds() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        return tomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant().getEpochSecond();
    }

    public static long getTimeAtStartOfDayAfterTomorrowInSeconds() {
        LocalDate dayAfterTomorrow = LocalDate.now().plusDays(2);
        return dayAfterTomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant().getEpochSecond();
    }

    /**
     * Truncates an epoch-second time to local midnight of the same day. The result is clamped at
     * zero because midnight near the epoch can be negative: time 0 in a UTC+9 zone falls on
     * 1970-01-01, whose midnight is -32400, so 0 is returned.
     */
    public static long getTimeAtStartOfDayInSeconds(long time) {
        LocalDate date = Instant.ofEpochSecond(time)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        long converted = date.atStartOfDay(ZoneId.systemDefault()).toInstant().getEpochSecond();
        return Math.max(0, converted);
    }

    /**
     * The given date is reduced to a local date in the default zone, so any time on the current
     * day matches; a null date throws from toInstant.
     */
    public static boolean isTodayDate(Date date) {
        LocalDate today = LocalDate.now();
        LocalDate givenDate = date.toInstant()
                                  .atZone(ZoneId.systemDefault())
                                  .toLocalDate();
        return today.equals(givenDate);
    }

    public static boolean isTomorrowDate(Date date) {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        LocalDate givenDate = date.toInstant()
                                  .atZone(ZoneId.systemDefault())
                                  .toLocalDate();
        return tomorrow.equals(givenDate);
    }

    /**
     * Both arguments go through the same zone, so the time of day is ignored; neither may be null.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate localDate1 = date1.toInstant()
                                     .atZone(zone)
                                     .toLocalDate();
        LocalDate localDate2 = date2.toInstant()
                                     .atZone(zone)
                                     .toLocalDate();
        return localDate1.equals(localDate2);
    }
}
