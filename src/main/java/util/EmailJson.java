package util;

import com.email.outlookmail.hotmail.data.object.Email;
import com.google.gson.Gson;

/**
 * Reads an Email from the JSON that serialization.EmailJsonConverter writes. Empty text gives
 * null.
 */
public class EmailJson {
    public static Email fromJson(String json) {
        return new Gson().fromJson(json, Email.class);
    }
}
