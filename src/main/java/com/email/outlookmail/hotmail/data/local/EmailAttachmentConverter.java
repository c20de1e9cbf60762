/*
 * Lets Room store a list of EmailAttachmentFile as JSON text, with Gson limited to fields marked
 * @Expose.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.TypeConverter;

import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class EmailAttachmentConverter {
    @TypeConverter
    public static String toJson(List<EmailAttachmentFile> values) {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(values);
    }

    @TypeConverter
    public static List<EmailAttachmentFile> fromJson(String value) {
        Type listType = new TypeToken<List<EmailAttachmentFile>>() {
        }.getType();
        // Both directions share the @Expose filter, so unmarked fields are neither stored nor
        // restored; a null column yields null, not an empty list.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(value, listType);
    }
}
