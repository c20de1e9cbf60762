/*
 * Wraps a rich text editor view and converts its current content. Before either supported
 * conversion, composing spans are removed and paragraph effects are cleaned up. The spanned type
 * gets the editor text run through ConverterSpannedToHtml. The editable type chains that result
 * through its own editable conversion and rewraps the text as SpannedText. Any other type goes to
 * TextFormat.
 */
package richtext.convert;

import android.text.Editable;
import android.util.Log;
import android.view.inputmethod.BaseInputConnection;

import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.api.RTMediaFactory;
import com.onegravity.rteditor.api.media.RTAudio;
import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.api.media.RTVideo;
import com.onegravity.rteditor.converter.ConverterSpannedToHtml;
import com.onegravity.rteditor.effects.Effects;

public final class EditableTextConverter extends SpannedPlainText {
	
	private RTEditText editText;
	
	public EditableTextConverter(RTEditText editText) {
		// The base class keeps the editor text as it was at construction, while convertTo reads
		// editText.getText() again on each call.
		super(editText.getText());
		this.editText = editText;
	}
	
	private void cleanUpEditable() {
		if (editText != null) {
			Editable editable = editText.getText();
			if (editable != null) {
				BaseInputConnection.removeComposingSpans(editable);
				// A failure during paragraph cleanup is logged and swallowed, so conversion
				// continues with the uncleaned text.
				try {
					Effects.cleanupParagraphs(editText);
				} catch (Exception e) {
					Log.e("RTEditable", "Error cleaning up paragraphs", e);
				}
			}
		}
	}
	
	@Override
	public TextFormat convertTo(ConversionType type, RTMediaFactory<RTImage, RTAudio, RTVideo> mediaFactory) {
		if (type instanceof ConversionType.SpannedTextType) {
			cleanUpEditable();
			return new ConverterSpannedToHtml().convert(editText.getText(), (ConversionType.SpannedTextType) type);
		} else if (type instanceof ConversionType.EditableTextType) {
			cleanUpEditable();
			TextFormat format = new ConverterSpannedToHtml().convert(editText.getText(), ConversionType.SPANNED_TEXT);
			format = format.convertTo(ConversionType.EDITABLE_TEXT, mediaFactory);
			return new SpannedText(format.getText());
		}
		
		// The base class is tagged with the plain-text type, so plain text returns this and any
		// other type throws.
		return super.convertTo(type, mediaFactory);
	}
}
