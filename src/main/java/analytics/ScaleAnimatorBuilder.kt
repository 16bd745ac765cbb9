package analytics

import android.view.View
import property.PropertyValue
import transition.TransitionSet

class ScaleAnimatorBuilder(private val target: View) {
    private val properties = TransitionSet()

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
}
