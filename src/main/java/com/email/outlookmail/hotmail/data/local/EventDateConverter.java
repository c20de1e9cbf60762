package com.email.outlookmail.hotmail.data.local;

import androidx.room.TypeConverter;

import java.util.Calendar;

/**
 * Stores an event's Calendar as its epoch milliseconds in text, e.g. "1700000000000". Null stays
 * null both ways.
 */
public class EventDateConverter {
    @TypeConverter
    public static String dateToString(Calendar calendar) {
        return calendar == null ? null : String.valueOf(calendar.getTimeInMillis());
    }

    @TypeConverter
    public static Calendar stringToDate(String value) {
        if (value == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(value));
        return calendar;
    }
}
