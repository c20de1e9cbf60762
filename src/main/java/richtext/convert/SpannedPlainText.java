/*
 * Tags a spanned text with the plain-text type and converts using TextFormat's rule.
 */
package richtext.convert;

import android.text.Spanned;

public class SpannedPlainText extends TextFormat {
	public SpannedPlainText(Spanned text) {
		super(ConversionType.PLAIN_TEXT, text);
	}
}
