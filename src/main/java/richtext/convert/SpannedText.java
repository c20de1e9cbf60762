/*
 * Tags a character sequence with the editable type. The spanned type goes through
 * ConverterTextToHtml. The plain type copies the text string into a SpannedString wrapped as
 * SpannedPlainText. Any other type goes to TextFormat.
 */
package richtext.convert;

import android.text.SpannedString;

import com.onegravity.rteditor.api.RTMediaFactory;
import com.onegravity.rteditor.api.media.RTAudio;
import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.api.media.RTVideo;
import com.onegravity.rteditor.converter.ConverterTextToHtml;

public final class SpannedText extends TextFormat {
	
	public SpannedText(CharSequence text) {
		super(ConversionType.EDITABLE_TEXT, text);
	}
	
	@Override
	public TextFormat convertTo(ConversionType type, RTMediaFactory<RTImage, RTAudio, RTVideo> mediaFactory) {
		if (type instanceof ConversionType.SpannedTextType) {
			return ConverterTextToHtml.convert(this);
		} else if (type instanceof ConversionType.PlainTextType) {
			return new SpannedPlainText(new SpannedString(getText()));
		} else {
			return super.convertTo(type, mediaFactory);
		}
	}
	
	@Override
	public String getText() {
		CharSequence text = super.getText();
		// Null text reads as the empty string, which also feeds the plain-text branch.
		return text != null ? text.toString() : "";
	}
}
