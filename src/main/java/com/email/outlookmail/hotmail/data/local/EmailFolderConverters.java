/*
 * Lets Room keep a List<EmailFolder> in one text column by writing it as JSON with Gson and
 * parsing it back. Missing, empty or unreadable text comes back as an empty list instead of an
 * exception.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.TypeConverter;

import com.email.outlookmail.hotmail.data.object.EmailFolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Type converters for lists of EmailFolder.
 */
public class EmailFolderConverters {

    @TypeConverter
    public static String folderListToJson(List<EmailFolder> ingredients) {
        return  new Gson().toJson(ingredients);
    }

    @TypeConverter
    public static List<EmailFolder> jsonToFolderList(String data) {
        if (data==null || data.isEmpty()){
            return Collections.emptyList();
        }
        try {
            // The TypeToken keeps the generic element type, so Gson builds EmailFolder objects
            // rather than untyped maps.
            Type listType = new TypeToken<List<EmailFolder>>() {}.getType();
            return new Gson().fromJson(data, listType);
        } catch (Exception ex){
            return Collections.emptyList();
        }
    }

}
