/*
 * Room type converters that map a Date to epoch milliseconds and back, passing null through
 * unchanged in both directions.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {
    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
