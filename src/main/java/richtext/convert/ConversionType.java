/*
 * Defines three conversion targets as shared instances of empty subclasses. Converters branch on
 * the subclass with instanceof, while TextFormat compares types by reference, which is why the
 * shared constants are used.
 */
package richtext.convert;

public abstract class ConversionType {
	public static final PlainTextType PLAIN_TEXT = new PlainTextType();
	public static final EditableTextType EDITABLE_TEXT = new EditableTextType();
	public static final SpannedTextType SPANNED_TEXT = new SpannedTextType();
	
	public static class PlainTextType extends ConversionType {
	}
	
	public static class EditableTextType extends ConversionType {
	}
	
	public static class SpannedTextType extends ConversionType {
	}
}
