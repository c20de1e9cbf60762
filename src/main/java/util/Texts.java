/*
 * True only for a non-null text of at least one character.
 */
package util;

public class Texts {
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
