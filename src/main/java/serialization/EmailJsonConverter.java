package serialization;

import com.email.outlookmail.hotmail.data.object.Email;
import com.google.gson.Gson;

/**
 * Writes an Email as the JSON that util.EmailJson reads back.
 */
public class EmailJsonConverter {
    public static String toJson(Email email) {
        return new Gson().toJson(email);
    }
}
