/*
 * Converts between Date values, epoch milliseconds and display strings, using the device's default
 * time zone and calendar throughout. startOfDay and endOfDay clamp a moment to the first and last
 * millisecond of its local day. startOfToday passes the current time through startOfDay, and
 * tomorrow and yesterday are offset from it by daysToMillis(1). The unit conversions chain days to
 * hours to minutes to seconds, each handing its result to the next.
 */
package com.email.outlookmail.hotmail.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    public static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    public static long endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime().getTime();
    }

    public static String formatDate(long milisedcond) {
        // Zero is treated as no date and yields an empty string rather than the epoch.
        if (milisedcond == 0) {
            return "";
        }
        return new SimpleDateFormat("MM/dd/yyyy").format(milisedcond);
    }

    public static String formatDateTime(long milisedcond) {
        if (milisedcond == 0) {
            return "";
        }
        // hh is the 12-hour clock, followed by the AM/PM marker.
        return new SimpleDateFormat("MM/dd/yyyy, hh:mm a").format(milisedcond);
    }

    public static long daysToMillis(int days) {
        // Chained multiplication: daysToMillis(1) gives 24 hours, 1440 minutes, 86400 seconds and
        // finally 86400000 ms; every step before secondsToMillis multiplies in int.
        return DateUtils2.hoursToMillis(days * 24);
    }

    public static long hoursToMillis(int hours) {
        return DateUtils2.minutesToMillis(hours * 60);
    }

    public static long minutesToMillis(int minutes) {
        return DateUtils2.secondsToMillis(minutes * 60);
    }

    public static long secondsToMillis(int seconds) {
        return seconds * 1000L;
    }

    public static boolean isDifferentYear(long dateLong) {
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(dateLong);

        Calendar nowCal = Calendar.getInstance();
        int dateCalYear = dateCal.get(Calendar.YEAR);
        int nowCalYear = nowCal.get(Calendar.YEAR);

        // Both years come from calendars in the default time zone, so the answer depends on the
        // device zone for moments near the turn of the year.
        return dateCalYear != nowCalYear;
    }

    public static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        return startOfDay(calendar.getTime());
    }

    public static long startOfTomorrow() {
        // Adds a fixed 86,400,000 ms to local midnight rather than moving the calendar day
        // forward.
        return startOfToday() + daysToMillis(1);
    }

    public static long startOfYesterday() {
        return startOfToday() - daysToMillis(1);
    }
}
