/*
 * Static wrappers over android.util.Log, one per level from verbose to error. All but debug take
 * varargs and build a single message through join. Debug passes its string unchanged.
 */
package com.email.outlookmail.hotmail.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * Logs a tag with any values, joined with spaces.
 */
public class LogUtils {
    public static void logVerboseObjects(String tag, Object... values) {
        Log.v(tag, join(values));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfoObjects(String tag, Object... values) {
        Log.i(tag, join(values));
    }

    public static void logWarnObjects(String tag, Object... values) {
        Log.w(tag, join(values));
    }

    public static void logErrorObjects(String tag, Object... values) {
        Log.e(tag, join(values));
    }

    /**
     * For ("a", 3, null) this gives "a 3 null", since String.valueOf prints null as "null". An
     * Object[] value prints its items, such as [x, y], instead of an identity hash.
     */
    private static String join(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            // The space goes in only once the builder holds text, so a first value that prints as
            // nothing adds no leading space.
            if (sb.length() > 0) sb.append(' ');
            sb.append(value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value));
        }
        return sb.toString();
    }
}
