/*
 * A FrameLayout that creates one TextView child at construction and, on setNativeAd, copies the
 * ad's headline into it; nothing else of the ad is shown.
 */
package com.base.coreapp.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

/** The template a native ad is shown in: its headline. */
class NativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val headline = TextView(context).also { addView(it) }

    fun setNativeAd(nativeAd: NativeAd) {
        headline.text = nativeAd.headline
    }
}
