/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * the media type the editor's converters are typed over; the app embeds no such media.
 */
package com.onegravity.rteditor.api.media;

public interface RTImage {
}
