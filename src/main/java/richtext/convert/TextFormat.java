package richtext.convert;

import com.onegravity.rteditor.api.RTMediaFactory;
import com.onegravity.rteditor.api.media.RTAudio;
import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.api.media.RTVideo;

/**
 * This is the base class for various text formats.
 */
public abstract class TextFormat {
	private final ConversionType type;
	private final CharSequence text;

	public TextFormat(ConversionType type, CharSequence text) {
		this.type = type;
		this.text = text;
	}

	/**
	 * This method converts from this text format to the format specified by type.
	 *
	 * @param type         not null
	 * @param mediaFactory the RTMediaFactory used to create media (image, audio, video) objects from media files
	 * @return the new TextFormat (might be the same as this)
	 */
	public TextFormat convertTo(ConversionType type, RTMediaFactory<RTImage, RTAudio, RTVideo> mediaFactory) {
		// Types are compared by identity, so a new ConversionType of the same class falls through
		// and throws.
		if (type == this.type) {
			return this;
		}
		// Any other target ends here, and a null target throws a NullPointerException from
		// getClass instead.
		throw new UnsupportedOperationException("Can't convert from " + this.type.getClass().getSimpleName() + " to " + type.getClass().getSimpleName());
	}

	public ConversionType getType() {
		return type;
	}

	/**
	 * The underlying text.
	 */
	public CharSequence getText() {
		return text;
	}
}
