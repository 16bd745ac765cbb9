/*
 * Builds a Drawable from the properties that a DrawableBuilder block fills in. It starts with a
 * GradientDrawable and sets its shape, ring settings, corners, gradient or solid fill, size and
 * stroke. Ring and gradient-radius values go through reflection into GradientDrawable's constant
 * state. The builder's transforms then wrap the result in turn, followed by an optional
 * FlipDrawable and an optional RippleDrawable. Because of this wrapping order, a ripple covers the
 * flipped and transformed drawable.
 */
package analytics

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.StateSet
import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.FlipDrawable
import java.lang.reflect.Field

fun buildDrawable(builder: DrawableBuilder.() -> Unit): Drawable {
    val drawableBuilder = DrawableBuilder()
    drawableBuilder.builder()
    val p = drawableBuilder.properties

    val drawable = GradientDrawable()
    var result: Drawable = drawable

    drawable.shape = p.shape
    // Each of the five ring fields is set in its own try block. A missing or inaccessible field
    // skips only that field: the error is printed and building continues.
    if (p.shape == GradientDrawable.RING) {
        // set the ring properties on the drawable's constant state by reflection.
        try {
            gradientStateField("mInnerRadius").setInt(drawable.constantState, p.innerRadius)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            gradientStateField("mInnerRadiusRatio").setFloat(drawable.constantState, p.innerRadiusRatio)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            gradientStateField("mThickness").setInt(drawable.constantState, p.thickness)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            gradientStateField("mThicknessRatio").setFloat(drawable.constantState, p.thicknessRatio)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            gradientStateField("mUseLevelForShape").setBoolean(drawable.constantState, p.useLevelForRing)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
    }

    // Takes eight values, an x and y radius for each corner in the order top-left, top-right,
    // bottom-right, bottom-left. Each corner here gets a circular radius with equal x and y.
    drawable.cornerRadii = floatArrayOf(
        p.topLeftRadius.toFloat(), p.topLeftRadius.toFloat(),
        p.topRightRadius.toFloat(), p.topRightRadius.toFloat(),
        p.bottomRightRadius.toFloat(), p.bottomRightRadius.toFloat(),
        p.bottomLeftRadius.toFloat(), p.bottomLeftRadius.toFloat()
    )

    // A gradient fill and a solid fill exclude each other. When useGradient is set, the solid
    // color properties are ignored.
    if (p.useGradient) {
        drawable.gradientType = p.type
        // set the gradient radius on the drawable's constant state by reflection.
        try {
            gradientStateField("mGradientRadiusType").setInt(drawable.constantState, p.gradientRadiusType)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            gradientStateField("mGradientRadius").setFloat(drawable.constantState, p.gradientRadius)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        drawable.setGradientCenter(p.centerX, p.centerY)

        // convert android angle to orientation enum.
        val orientation = when (val angle = p.angle % 360) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> throw IllegalArgumentException("Unsupported angle: $angle")
        }

        drawable.orientation = orientation

        // pick either 2 or 3 colors.
        drawable.colors = if (p.useCenterColor && p.centerColor != null)
            intArrayOf(p.startColor, p.centerColor!!, p.endColor)
        else
            intArrayOf(p.startColor, p.endColor)

        drawable.setUseLevel(p.useLevelForGradient)
    } else {
        // Without an explicit state list, a single-entry list is made whose wildcard state matches
        // every state, so solidColor shows in all states.
        drawable.color = p.solidColorStateList ?: ColorStateList(
            arrayListOf(StateSet.WILD_CARD).toTypedArray(),
            arrayListOf(p.solidColor).toIntArray()
        )
    }

    // Sets the intrinsic size that the drawable reports to layouts.
    drawable.setSize(p.width, p.height)

    // The stroke color falls back the same way as the fill. With dashWidth 0 the stroke is solid;
    // otherwise it alternates dashWidth and dashGap.
    drawable.setStroke(
        p.strokeWidth,
        p.strokeColorStateList ?: ColorStateList(
            arrayListOf(StateSet.WILD_CARD).toTypedArray(),
            arrayListOf(p.strokeColor).toIntArray()
        ),
        p.dashWidth,
        p.dashGap
    )

    // sequentially apply the transformations to the preceding drawable.
    result = drawableBuilder.transforms.values.fold(result) { d, transform ->
        transform(
            d
        )
    }

    // The flip wraps the transformed drawable, so a ripple added next wraps the flip.
    if (p.useFlip) {
        result = FlipDrawable(result, p.orientation)
    }

    if (p.useRipple) {
        val rippleColor = p.rippleColorStateList ?: ColorStateList(
            arrayOf(StateSet.WILD_CARD),
            intArrayOf(p.rippleColor)
        )
        // build an opaque mask from the current drawable's shape.
        var mask: Drawable = if (result is DrawableContainer) result.current else result
        if (mask is ShapeDrawable) {
            val constantState = mask.constantState
            if (constantState != null) {
                // mutate gives the copy its own state, so painting it black leaves the displayed
                // drawable's color unchanged.
                val temp = constantState.newDrawable().mutate() as ShapeDrawable
                mask = temp
                temp.paint.color = Color.BLACK
            }
        } else if (mask is GradientDrawable) {
            val constantState = mask.constantState
            if (constantState != null) {
                val temp = constantState.newDrawable().mutate() as GradientDrawable
                mask = temp
                temp.setColor(Color.BLACK)
            }
        } else {
            // Any other drawable gets a full-bounds black mask, which limits the ripple to the
            // rectangular bounds.
            mask = ColorDrawable(Color.BLACK)
        }
        val rippleDrawable = RippleDrawable(rippleColor, result, mask)
        // Sets the ripple's maximum radius from rippleRadius.
        rippleDrawable.radius = p.rippleRadius
        rippleDrawable.invalidateSelf()
        result = rippleDrawable
    }

    return result
}

/** A field of GradientDrawable's constant state, made accessible. */
private fun gradientStateField(name: String): Field =
    Class.forName("android.graphics.drawable.GradientDrawable\$GradientState").getDeclaredField(name).apply { isAccessible = true }
