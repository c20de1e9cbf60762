/*
 * Runs the rich-text converters under Robolectric: editor text with a bold span goes out as HTML
 * and as plain text, the HTML is parsed back into a Spanned that keeps one bold span, plain text
 * is escaped into HTML, a same-type request returns the very object, and an unsupported target
 * throws.
 */
package richtext.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.onegravity.rteditor.RTEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RichTextConversionTest {
    @Test
    public void editorTextGoesOutAsHtmlAndHtmlComesBackAsText() {
        RTEditText editor = new RTEditText(RuntimeEnvironment.getApplication());
        editor.setText("Hello world");
        // The bold span over 0 to 5 covers just the word Hello, so the HTML should wrap only that
        // word.
        editor.getText().setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // HTML comes from asking for SPANNED_TEXT; the plain string below comes from
        // EDITABLE_TEXT.
        TextFormat html = new EditableTextConverter(editor).convertTo(ConversionType.SPANNED_TEXT, null);
        assertTrue(html.getText().toString(), html.getText().toString().contains("<b>Hello</b>"));

        TextFormat plain = new EditableTextConverter(editor).convertTo(ConversionType.EDITABLE_TEXT, null);
        assertEquals("Hello world", plain.getText());

        TextFormat spanned = new EditableText<>(html.getText()).convertTo(ConversionType.PLAIN_TEXT, null);
        Spanned back = (Spanned) spanned.getText();
        assertEquals("Hello world", back.toString().trim());
        // Exactly one StyleSpan: the bold survived the round trip and was not doubled.
        assertEquals(1, back.getSpans(0, back.length(), StyleSpan.class).length);
    }

    @Test
    public void plainTextIsEscapedIntoHtmlAndOtherTargetsAreRefused() {
        TextFormat html = new SpannedText("a < b\nnext").convertTo(ConversionType.SPANNED_TEXT, null);
        // The < becomes &lt; and the newline becomes <br/> with the newline kept after it.
        assertEquals("a &lt; b<br/>\nnext", html.getText());

        SpannedText text = new SpannedText("x");
        assertSame(text, text.convertTo(ConversionType.EDITABLE_TEXT, null));
        SpannedPlainText spanned = new SpannedPlainText(new android.text.SpannedString("x"));
        assertThrows(UnsupportedOperationException.class,
                () -> spanned.convertTo(ConversionType.SPANNED_TEXT, null));
    }
}
