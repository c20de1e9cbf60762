/*
 * Wraps a character sequence tagged with the spanned-text type, together with a list of
 * image-typed segments. A request for the editable type goes through ConverterHtmlToText. A
 * request for plain text goes through ConverterHtmlToSpanned with the given media factory.
 * Anything else falls back to TextFormat.
 */
package richtext.convert;

import com.onegravity.rteditor.api.RTMediaFactory;
import com.onegravity.rteditor.api.media.RTAudio;
import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.api.media.RTVideo;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToText;

import java.util.ArrayList;
import java.util.List;

public class EditableText<I extends RTImage, A extends RTAudio, V extends RTVideo> extends TextFormat {
	private List<I> segments;
	
	public EditableText(CharSequence text) {
		this(ConversionType.SPANNED_TEXT, text);
	}
	
	public EditableText(ConversionType.SpannedTextType type, CharSequence text) {
		// The shorter constructors start the segments with a new, empty, mutable ArrayList.
		this(type, text, new ArrayList<>());
	}
	
	public EditableText(ConversionType.SpannedTextType type, CharSequence text, List<I> segments) {
		super(type, text);
		this.segments = segments;
	}
	
	@Override
	public TextFormat convertTo(ConversionType type, RTMediaFactory<RTImage, RTAudio, RTVideo> mediaFactory) {
		if (type instanceof ConversionType.EditableTextType) {
			return ConverterHtmlToText.convert(this);
		} else if (type instanceof ConversionType.PlainTextType) {
			return new ConverterHtmlToSpanned().convert(this, mediaFactory);
		} else {
			// TextFormat returns this for the spanned type, because the constants are compared by
			// reference, and throws UnsupportedOperationException for any other type.
			return super.convertTo(type, mediaFactory);
		}
	}
	
	/**
	 * Returns the stored list itself, so changes made by a caller show up in this object.
	 */
	public List<I> getSegments() {
		return segments;
	}
	
	@Override
	public String getText() {
		CharSequence text = super.getText();
		// A null underlying text reads as the empty string, so this method never returns null.
		return text != null ? text.toString() : "";
	}
}
