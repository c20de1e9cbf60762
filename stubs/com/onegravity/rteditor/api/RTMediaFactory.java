/*
 * Stand-in for the rich-text editor library (android-rteditor, not served by any registry here):
 * the factory type the converters take for the media they would create.
 */
package com.onegravity.rteditor.api;

import com.onegravity.rteditor.api.media.RTAudio;
import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.api.media.RTVideo;

public interface RTMediaFactory<I extends RTImage, A extends RTAudio, V extends RTVideo> {
}
