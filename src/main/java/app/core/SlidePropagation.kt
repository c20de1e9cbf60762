package app.core

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import androidx.transition.VisibilityPropagation
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Starts the views one after another in the direction of [angle] (degrees, 0 = right, 90 = down):
 * the view farthest along it starts after [percent] % of the duration; views less than [distance]
 * dp apart along it start together.
 */
class SlidePropagation : VisibilityPropagation() {
    var angle = 0
    var percent = 0
    var distance = 0

    override fun getStartDelay(
        sceneRoot: ViewGroup,
        transition: Transition,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Long {
        val values = endValues ?: startValues ?: return 0
        val root = IntArray(2).also { sceneRoot.getLocationOnScreen(it) }
        val dx = cos(Math.toRadians(angle.toDouble()))
        val dy = sin(Math.toRadians(angle.toDouble()))
        // Position along the direction, from the scene corner where the direction starts.
        val start = minOf(0.0, sceneRoot.width * dx) + minOf(0.0, sceneRoot.height * dy)
        val span = abs(sceneRoot.width * dx) + abs(sceneRoot.height * dy)
        if (span <= 0) return 0
        val step = maxOf(1f, distance * sceneRoot.resources.displayMetrics.density)
        val along = (getViewX(values) - root[0]) * dx + (getViewY(values) - root[1]) * dy - start
        val fraction = (Math.floor(along / step) * step / span).coerceIn(0.0, 1.0)
        val duration = if (transition.duration < 0) 300 else transition.duration
        return (duration * percent / 100.0 * fraction).toLong()
    }
}
