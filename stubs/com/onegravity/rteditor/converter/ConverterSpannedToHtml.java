/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * spanned text to HTML, over the app's own format classes (richtext.convert).
 */
package com.onegravity.rteditor.converter;

import android.text.Html;
import android.text.Spanned;

import richtext.convert.ConversionType;
import richtext.convert.EditableText;

public class ConverterSpannedToHtml {
    public EditableText<?, ?, ?> convert(Spanned text, ConversionType.SpannedTextType type) {
        return new EditableText<>(type, Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
    }
}
