/*
 * Collects text helpers for search matching, Base64, joining, blank checks and styled text. The
 * instance methods simplifyText and toAsciiLetter fold accented letters to plain a–z by looking up
 * each letter's position in accentTable. removeAccents and the static helpers instead rely on
 * Unicode normalization, regular expressions and Android's Html and span classes.
 */
package com.email.outlookmail.hotmail.utils;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Base64;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringHelper {
    // Accented characters; index ranges map to a, e, i, o, u, y and d
    private String accentTable = "àáạảãâầấậẩẫăằắặẳẵèéẹẻẽêềếệểễìíịỉĩòóọỏõôồốộổỗơờớợởỡùúụủũưừứựửữỳýỵỷỹđ";

    private char toAsciiLetter(char vietNamChar) {
        int i = 0;
        char simpleChar = vietNamChar;

        // 32 is the space character, returned as is.
        if ((short) vietNamChar == 32) {
            return vietNamChar;
        }
        // Linear search: i stops at the matching index, or at the table length when the character
        // is absent.
        while (i < accentTable.length() && (accentTable.charAt(i) != vietNamChar)) {
            i++;
        }
        if (i < 0 || i > 67) {
            return vietNamChar;
        }

        // An index covered by no branch, including the not-found case, keeps simpleChar equal to
        // the input, so the character comes back unchanged.
        if (i == 66) // D
        {
            simpleChar = 'd';
        } else if (i >= 0 && i <= 16) // a
        {
            simpleChar = 'a';
        } else if (i >= 17 && i <= 27) // e
        {
            simpleChar = 'e';
        } else if (i >= 28 && i <= 32) // i
        {
            simpleChar = 'i';
        } else if (i >= 33 && i <= 49) // o
        {
            simpleChar = 'o';
        } else if (i >= 50 && i <= 60) // u
        {
            simpleChar = 'u';
        } else if (i >= 61 && i <= 65) // y
        {
            simpleChar = 'y';
        }

        return simpleChar;
    }

    public String simplifyText(String pStr) {
        // Lowercasing first means only lowercase letters reach the table lookup.
        String str = pStr.toLowerCase();
        int len = str.length();

        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (c >= 'a' && c <= 'z') {
                continue;
            }

            char c2 = toAsciiLetter(c);

            if (c != ' ') {
                // replace swaps every occurrence of c across the whole string, so later repeats of
                // c are already plain when the loop reaches them; the length never changes since
                // each char maps to one char.
                str = str.replace(c, c2);
            }
        }

        return str;
    }

    public static SpannableString boldText(String text) {
        return boldRange(text, 0, text.length());
    }

    public static String capitalizeWords(String wordsString) {
        String[] words = wordsString.split(" ");
        StringBuilder sb = new StringBuilder();
        // Each word gets an uppercase first letter and a lowercase rest, e.g. "hELLO wORLD"
        // becomes "Hello World"; an empty first word, as from empty input or a leading space,
        // gives an empty result.
        if (words[0].length() > 0) {
            sb.append(Character.toUpperCase(words[0].charAt(0)) + words[0].subSequence(1, words[0].length()).toString().toLowerCase());
            for (int i = 1; i < words.length; i++) {
                sb.append(" ");
                sb.append(Character.toUpperCase(words[i].charAt(0)) + words[i].subSequence(1, words[i].length()).toString().toLowerCase());
            }
        }
        return sb.toString();
    }

    public static String decodeBase64(String inputBas64) {
        // Flag 0 is Base64.DEFAULT; the decoded bytes become a String in the platform default
        // charset.
        byte[] bytes = Base64.decode(inputBas64, 0);
        return new String(bytes);
    }

    public static String encodeBase64(String input) {
        // With Base64.DEFAULT the encoded text is line-wrapped and ends with a newline, which is
        // kept in the returned string.
        byte[] bytes = Base64.encode(input.getBytes(), 0);
        return new String(bytes);
    }

    public static String joinWithSpaces(String... args) {
        StringBuilder sb = new StringBuilder();
        for (String str : args) {
            // A null argument appends as the text null; trim removes the trailing separator and
            // any edge whitespace of the first and last parts.
            sb.append(str).append(" ");
        }

        return sb.toString().trim();
    }

    public static String concat(String... strings) {
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            sb.append(str);
        }

        // No separators are added, but the result is still trimmed at both ends.
        return sb.toString().trim();
    }

    public static String joinObjects(Object... args) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : args) {
            sb.append(String.valueOf(obj)).append(" ");
        }

        return sb.toString().trim();
    }

    /**
     * Join all but the last parameter with whitespace. The last parameter is
     * joined without whitespace.
     */
    public static String joinLast(String... args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length - 1; i++) {
            sb.append(args[i]).append(" ");
        }

        // Example: ("a", "b", "c") gives "a b" + "c" = "a bc"; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        return (sb.toString().trim()) + args[args.length - 1];
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean isBlank(String strToCheck) {
        // Null, whitespace-only text and the word null in any letter case all count as blank.
        return strToCheck == null || strToCheck.trim().equals("") || strToCheck.trim().equalsIgnoreCase("null");
    }

    /**
     * @return True if all strings are blank.
     */
    public static boolean allBlank(String... strings) {
        for (String str : strings) {
            if (!isBlank(str)) {
                return false;
            }
        }

        // Also true for an empty argument list.
        return true;
    }

    /**
     * Return true if two strings are equal.
     */
    public static boolean isEqual(String s1, String s2) {
        // False whenever s1 is null, even if s2 is null too.
        return (s1 != null && s1.equals(s2));
    }

    public static boolean notBlank(String strToCheck) {
        return !StringHelper.isBlank(strToCheck);
    }

    public static String removeAccents(String text) {
        try {
            String nfdNormalizedString = Normalizer.normalize(text, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            // Only combining marks are removed here, so letters that do not decompose under NFD
            // stay as they are, unlike in stripDiacritics.
            return pattern.matcher(nfdNormalizedString).replaceAll("");
        } catch (Exception e) {
            LogUtils.logDebug("MyTextHelper", "removeAccents2: " + e.getMessage());
        }
        return text;
    }

    /**
     * Set the given range of the string to be bold.
     */
    public static SpannableString boldRange(String source, int start, int end) {
        SpannableString string = new SpannableString(source);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // end is exclusive; a range outside 0..length makes setSpan throw
        // IndexOutOfBoundsException.
        string.setSpan(styleSpan, start, end, 0);
        return string;
    }

    /**
     * Trim the string. Also replace all consecutive spaces with only one space.
     */
    public static String normalizeSpaces(String input) {
        // \s+ also matches tabs and line breaks, so multi-line text collapses onto one line.
        return input.trim().replaceAll("\\s+", " ");
    }

    public static String toHtml(Spanned spanned) {
        return Html.toHtml(spanned, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
