package app.core

import android.content.Context
import android.util.AttributeSet
import androidx.interpolator.view.animation.c_2
import androidx.transition.TransitionSet
import androidx.transition.a_2
import androidx.transition.d_2
import androidx.transition.f_2
import androidx.transition.h_2

class FadeSlideTransition : TransitionSet {
    private var angle = 90
    private var percent = 80
    private var distance = 15


    /**
     * Property initializers run before this body, so the assignments replace the defaults and
     * initTransitions must come after them.
     */
    constructor(angle: Int, percent: Int, distance: Int) {
        this.angle = angle
        this.percent = percent
        this.distance = distance
        initTransitions()
    }

    constructor() {
        initTransitions()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTransitions()
    }

    /**
     * All three child transitions run at the same time, and the propagation is built from angle,
     * percent and distance.
     */
    private fun initTransitions() {
        val slidePop = a_2()
        slidePop.e(angle)
        slidePop.f(percent)
        slidePop.g(distance)

        // ORDERING_TOGETHER starts every child transition at once instead of one after another.
        ordering = ORDERING_TOGETHER

        this
            .addTransition(d_2())
            .addTransition(h_2())
            .addTransition(f_2())
            .P0(500L)
            .setInterpolator(c_2())
            .setPropagation(slidePop)
    }
}
