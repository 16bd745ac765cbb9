package analytics

import android.animation.TimeInterpolator
import android.view.View
import property.PropertyValue
import transition.TransitionApplier
import transition.TransitionSet

class ScaleAnimatorBuilder(private val target: View) {
    private val properties = TransitionSet()

    /** Timing given to the properties added after it is set. */
    var duration: Long
        get() = properties.options.duration
        set(value) { properties.options.duration = value }

    var interpolator: TimeInterpolator?
        get() = properties.options.interpolator
        set(value) { properties.options.interpolator = value }

    /**
     * Wraps the given values as one scaleX PropertyValue stage.
     */
    fun setScaleX(vararg value: Float?) {
        properties.addStageIfSdk(PropertyValue("scaleX", *value))
    }

    /**
     * Same as setScaleX, but for the scaleY property.
     */
    fun setScaleY(vararg value: Float?) {
        properties.addStageIfSdk(PropertyValue("scaleY", *value))
    }

    /** Same as setScaleX, but for the rotation. */
    fun rotate(vararg value: Float?) {
        properties.addStageIfSdk(PropertyValue("rotation", *value))
    }

    /** [listener] runs once every property has finished animating. */
    fun setEndListener(listener: () -> Unit) {
        properties.runner.listeners.add(TransitionApplier(AnimatorEndListener(listener, this)))
    }

    /** Plays the added properties together on the target. */
    fun start() {
        properties.animateView(target, null)
    }

    /** Stops the animation where it is; the end listener is not told. */
    fun cancel() {
        properties.runner.running = false
        properties.runner.runningAnimators.toList().forEach { it.cancel() }
    }

    /** Drops the played stages so the builder starts empty again. */
    fun reset() {
        properties.stages.clear()
    }
}
