/*
 * Lets Room keep a list of Contact in one text column by writing it as JSON with Gson and reading
 * it back.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.TypeConverter;

import com.email.outlookmail.hotmail.data.object.Contact;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ContactConverter {
    @TypeConverter
    public static String toJson(List<Contact> value) {
        return new Gson().toJson(value);
    }

    @TypeConverter
    public static List<Contact> fromJson(String value) {
        // A null column becomes an empty list, so readers of this column get a list rather than
        // null.
        if (value == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<Contact>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
