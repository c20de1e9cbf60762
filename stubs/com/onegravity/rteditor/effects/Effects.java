/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * tidies the editor's text before conversion by dropping spans that cover nothing.
 */
package com.onegravity.rteditor.effects;

import android.text.Editable;

import com.onegravity.rteditor.RTEditText;

public class Effects {
    public static void cleanupParagraphs(RTEditText editText) {
        Editable text = editText.getText();
        if (text == null) return;
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            if (text.getSpanStart(span) == text.getSpanEnd(span)) text.removeSpan(span);
        }
    }
}
