// Stand-in for DrawableToolbox (top.defaults.drawabletoolbox, not served): the properties a
// DrawableBuilder collects; analytics.buildDrawable turns them into a drawable.
package top.defaults.drawabletoolbox

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * Holds plain mutable settings for shape, gradient, size, fill, stroke, flip and ripple, each with
 * a default; only cornerRadius has logic, and its setter copies the value into all four corner
 * radii, which can still be set one by one afterwards.
 */
class DrawableProperties {
    @JvmField var shape: Int = GradientDrawable.RECTANGLE
    @JvmField var innerRadius: Int = -1
    @JvmField var innerRadiusRatio: Float = 9f
    @JvmField var thickness: Int = -1
    @JvmField var thicknessRatio: Float = 3f
    @JvmField var useLevelForRing: Boolean = false

    /** Sets all four corners. */
    var cornerRadius: Int = 0
        set(value) {
            field = value
            topLeftRadius = value
            topRightRadius = value
            bottomRightRadius = value
            bottomLeftRadius = value
        }
    @JvmField var topLeftRadius: Int = 0
    @JvmField var topRightRadius: Int = 0
    @JvmField var bottomRightRadius: Int = 0
    @JvmField var bottomLeftRadius: Int = 0

    @JvmField var useGradient: Boolean = false
    @JvmField var type: Int = GradientDrawable.LINEAR_GRADIENT
    @JvmField var angle: Int = 0
    @JvmField var centerX: Float = 0.5f
    @JvmField var centerY: Float = 0.5f
    @JvmField var useCenterColor: Boolean = false
    @JvmField var startColor: Int = Color.WHITE
    @JvmField var centerColor: Int? = null
    @JvmField var endColor: Int = Color.WHITE
    @JvmField var gradientRadiusType: Int = 1
    @JvmField var gradientRadius: Float = 0.5f
    @JvmField var useLevelForGradient: Boolean = false

    @JvmField var width: Int = -1
    @JvmField var height: Int = -1

    @JvmField var solidColor: Int = Color.WHITE
    @JvmField var solidColorStateList: ColorStateList? = null

    @JvmField var strokeWidth: Int = -1
    @JvmField var strokeColor: Int = Color.GRAY
    @JvmField var strokeColorStateList: ColorStateList? = null
    @JvmField var dashWidth: Float = 0f
    @JvmField var dashGap: Float = 0f

    @JvmField var useFlip: Boolean = false
    @JvmField var orientation: Int = FlipDrawable.ORIENTATION_HORIZONTAL

    @JvmField var useRipple: Boolean = false
    @JvmField var rippleColor: Int = Color.LTGRAY
    @JvmField var rippleColorStateList: ColorStateList? = null
    @JvmField var rippleRadius: Int = -1
}
