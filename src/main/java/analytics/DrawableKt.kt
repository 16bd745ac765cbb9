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
import yi.a_2
import yi.b_2
import yi.d_2

/**
 * Builds the shape, then applies the transforms, the optional inset and the optional ripple, in
 * that order; each wraps the previous result.
 */
fun buildDrawable(builder: b_2.() -> Unit): Drawable {
    val drawableBuilder = b_2()
    drawableBuilder.builder()
    val p = drawableBuilder.a

    val drawable = GradientDrawable()
    var result: Drawable = drawable

    drawable.shape = p.c
    // If a reflective write fails, the trace is printed and that field keeps its default.
    if (p.c == GradientDrawable.RING) {
        // set the ring properties on the drawable's constant state by reflection.
        try {
            a_2.a(a_2.a, "mInnerRadius").setInt(drawable.constantState, p.d)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            a_2.a(a_2.a, "mInnerRadiusRatio").setFloat(drawable.constantState, p.e_3)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            a_2.a(a_2.a, "mThickness").setInt(drawable.constantState, p.f)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            a_2.a(a_2.a, "mThicknessRatio").setFloat(drawable.constantState, p.g)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            a_2.a(a_2.a, "mUseLevelForShape").setBoolean(drawable.constantState, p.h)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
    }

    // Takes an x,y pair per corner in the order top-left, top-right, bottom-right, bottom-left;
    // equal pairs give circular corners.
    drawable.cornerRadii = floatArrayOf(
        p.j, p.j,
        p.k, p.k,
        p.l, p.l,
        p.m, p.m
    )

    if (p.n) {
        drawable.gradientType = p.o
        // set the gradient radius on the drawable's constant state by reflection.
        try {
            a_2.a(a_2.a, "mGradientRadiusType").setInt(drawable.constantState, p.w)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        try {
            a_2.a(a_2.a, "mGradientRadius").setFloat(drawable.constantState, p.x)
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
        drawable.setGradientCenter(p.q, p.r)

        // convert android angle to orientation enum.
        val orientation = when (val angle = p.p % 360) {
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
        drawable.colors = if (p.s && p.u != null)
            intArrayOf(p.t, p.u!!, p.v)
        else
            intArrayOf(p.t, p.v)

        drawable.setUseLevel(p.y)
    } else {
        // Without a color list, one color is applied to every state.
        drawable.color = app.ui.dialog.C ?: ColorStateList(
            arrayListOf(StateSet.WILD_CARD).toTypedArray(),
            arrayListOf(app.ui.dialog.B).toIntArray()
        )
    }

    drawable.setSize(p.z, app.ui.dialog.A)

    // Stroke colors fall back the same way to a single-color list.
    drawable.setStroke(
        app.ui.dialog.D,
        app.ui.dialog.F ?: ColorStateList(
            arrayListOf(StateSet.WILD_CARD).toTypedArray(),
            arrayListOf(app.ui.dialog.E).toIntArray()
        ),
        app.ui.dialog.G,
        app.ui.dialog.H
    )

    // sequentially apply the transformations to the preceding drawable.
    result = drawableBuilder.b.values.fold(result) { d, transform ->
        transform(
            d
        )
    }

    // The inset wraps the transformed drawable, so a ripple added next wraps the inset.
    if (app.ui.dialog.S) {
        val insetBuilder = yi.e()
        insetBuilder.a = result
        insetBuilder.b = app.ui.dialog.T
        result = d_2(insetBuilder.a!!, insetBuilder.b)
    }

    if (app.ui.dialog.U) {
        val rippleBuilder = yi.f()
        rippleBuilder.a = result
        rippleBuilder.b = app.ui.dialog.V
        rippleBuilder.c = app.ui.dialog.W
        rippleBuilder.d = app.ui.dialog.X
        val rippleColor = rippleBuilder.c ?: ColorStateList(
            arrayOf(StateSet.WILD_CARD),
            intArrayOf(rippleBuilder.b)
        )
        // build an opaque mask from the current drawable's shape.
        var mask: Drawable = if (result is DrawableContainer) result.current else result
        if (mask is ShapeDrawable) {
            val constantState = mask.constantState
            if (constantState != null) {
                // Mutating the copy keeps the black fill out of the state the displayed drawable
                // shares.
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
            // Other drawable types get an opaque mask that covers their whole bounds.
            mask = ColorDrawable(Color.BLACK)
        }
        val rippleDrawable = RippleDrawable(rippleColor, result, mask)
        rippleDrawable.radius = rippleBuilder.d
        rippleDrawable.invalidateSelf()
        result = rippleDrawable
    }

    return result
}
