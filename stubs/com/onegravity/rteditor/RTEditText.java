/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * an EditText whose content comes in from HTML (or plain text) and goes out as HTML.
 */
package com.onegravity.rteditor;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RTEditText extends AppCompatEditText {
    public RTEditText(Context context) {
        super(context);
    }

    public RTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows content: HTML when asHtml, else plain text. */
    public void setContent(boolean asHtml, String content) {
        if (content == null) content = "";
        setText(asHtml ? Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT) : content);
    }

    /** The content as HTML. */
    public String getContentAsHtml() {
        Spanned text = getText();
        return text == null ? "" : Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
