/*
 * View helpers for animation, shared click wiring, Glide image loading and visibility.
 * animateColorChange writes the background tint on every frame, while animateFade only draws and
 * leaves the view's properties unchanged.
 */
package app.ext

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.animation.ArgbEvaluatorCompat
import java.io.File

public fun ViewGroup.animateColorChange(color: Int) {
    // Starts from the current background tint. With no tint set, it starts from transparent.
    val colorFrom: Int = backgroundTintList?.defaultColor ?: Color.TRANSPARENT
    val colorTo: Int = color

    val colorAnimation = ValueAnimator.ofObject(
        ArgbEvaluatorCompat(),
        colorFrom,
        colorTo
    )

    // Runs for 1000 ms, slowing toward the end with factor 1.5; each frame sets the blended color
    // as a single-color tint.
    colorAnimation.duration = 1000
    colorAnimation.interpolator = DecelerateInterpolator(1.5f)
    colorAnimation.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
        backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
    })
    colorAnimation.start()
}

public fun View.OnClickListener.setClickListeners(vararg views: View) {
    // One listener serves every view, so its onClick has to tell them apart.
    views.forEach { it.setOnClickListener(this) }
}

public fun View.animateFade(fadeIn: Boolean) {
    // True makes alpha and scale share one interpolator. Four-argument ScaleAnimation pivots at
    // the top-left corner. After a fade-out the view shows again unless its visibility is changed.
    val anim = AnimationSet(true)
    if (fadeIn) {
        anim.addAnimation(AlphaAnimation(0.0f, 1.0f))
        anim.addAnimation(ScaleAnimation(0.8f, 1f, 0.8f, 1f))
    } else {
        anim.addAnimation(AlphaAnimation(1.0f, 0.0f))
        anim.addAnimation(ScaleAnimation(1f, 0f, 1f, 0f))
    }
    anim.duration = 200
    startAnimation(anim)
}

public fun ImageView.loadImage(uri: Uri) {
    Glide.with(this.context)
        .load(uri)
        .into(this)
}

public fun ImageView.loadImageFile(uri: String) {
    // The string is treated as a file path; DATA caches the original file data.
    Glide.with(this.context)
        .load(File(uri))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

public fun ImageView.loadImageUrl(url: String) {
    Glide.with(this.context)
        .load(url)
        .into(this)
}


public fun View.setVisible(visible: Boolean) {
    // GONE frees the layout space, while setInvisible keeps it.
    visibility = if (visible) View.VISIBLE else View.GONE
}

public fun View.setInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
