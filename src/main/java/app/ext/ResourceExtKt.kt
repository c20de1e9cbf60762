/*
 * Converts dp into a pixel count of a caller-chosen type, and tints drawables across API levels.
 */
package app.ext

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

public inline fun <reified T : Any> Resources.convertDimension(dpValue: Int): T {
    val result = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(), displayMetrics
    )
    // Int truncates and Float keeps the fraction; any other type throws. At density 2.625, 10 dp
    // is 26.25, or 26 as Int.
    return when(T::class) {
        Int::class -> result.toInt() as T
        Float::class -> result as T
        else -> throw IllegalArgumentException("Type not supported")
    }
}

public fun Drawable.tintDrawable(@ColorInt color: Int) {
    // API 29 and up use the BlendMode filter. SRC_ATOP colors only the drawable's opaque pixels.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    } else { // Otherwise, uses deprecated colorFilter
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
