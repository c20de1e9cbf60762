/*
 * A transition set that fades, slides and resizes views together over 500 ms with an interpolated
 * curve, using a propagation built from the angle, percent and distance fields. Each constructor
 * sets the fields before calling initTransitions, which copies them into the propagation.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet

class FadeSlideTransition : TransitionSet {
    private var angle = 90
    private var percent = 80
    private var distance = 15


    constructor(angle: Int, percent: Int, distance: Int) {
        this.angle = angle
        this.percent = percent
        this.distance = distance
        // Must run after the assignments above, since it reads the fields when building the
        // propagation.
        initTransitions()
    }

    /**
     * Keeps the defaults of 90, 80 and 15.
     */
    constructor() {
        initTransitions()
    }

    /**
     * Used when inflated from XML; the superclass reads the attributes and the default field
     * values apply.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTransitions()
    }

    private fun initTransitions() {
        val slidePop = SlidePropagation()
        slidePop.angle = angle
        slidePop.percent = percent
        slidePop.distance = distance

        // Runs the fade, slide and bounds change at the same time rather than one after another.
        ordering = ORDERING_TOGETHER

        this
            .addTransition(Fade())
            .addTransition(Slide())
            .addTransition(ChangeBounds())
            .setDuration(500L)
            .setInterpolator(FastOutSlowInInterpolator())
            .setPropagation(slidePop)
    }
}
