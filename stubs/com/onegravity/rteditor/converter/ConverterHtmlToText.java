/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * HTML to plain text, over the app's own format classes (richtext.convert).
 */
package com.onegravity.rteditor.converter;

import android.text.Html;

import richtext.convert.EditableText;
import richtext.convert.SpannedText;

public class ConverterHtmlToText {
    public static SpannedText convert(EditableText<?, ?, ?> html) {
        return new SpannedText(Html.fromHtml(html.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
    }
}
