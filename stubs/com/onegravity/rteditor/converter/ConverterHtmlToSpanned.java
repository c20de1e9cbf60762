/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * HTML to spanned text, over the app's own format classes (richtext.convert).
 */
package com.onegravity.rteditor.converter;

import android.text.Html;

import com.onegravity.rteditor.api.RTMediaFactory;
import com.onegravity.rteditor.api.media.RTAudio;
import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.api.media.RTVideo;

import richtext.convert.EditableText;
import richtext.convert.SpannedPlainText;

public class ConverterHtmlToSpanned {
    public SpannedPlainText convert(EditableText<?, ?, ?> html,
                                    RTMediaFactory<RTImage, RTAudio, RTVideo> mediaFactory) {
        return new SpannedPlainText(Html.fromHtml(html.getText(), Html.FROM_HTML_MODE_COMPACT));
    }
}
