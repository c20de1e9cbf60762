/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * plain text to HTML (special characters escaped, line breaks kept), over the app's own format
 * classes (richtext.convert).
 */
package com.onegravity.rteditor.converter;

import android.text.TextUtils;

import richtext.convert.EditableText;
import richtext.convert.SpannedText;

public class ConverterTextToHtml {
    public static EditableText<?, ?, ?> convert(SpannedText text) {
        return new EditableText<>(TextUtils.htmlEncode(text.getText()).replace("\n", "<br/>\n"));
    }
}
