/*
 * Gives a LinearLayout a rounded-rectangle background built from a corner radius and a color; both
 * setters redraw through one method, and construction paints the default resource color.
 */
package com.kaopiz.kprogresshud

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mycartooncharacter.princess.prince.R
import progress.DensityUtil

class BackgroundLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    // Radius of background rounded corner.
    var cornerRadius = 0f
        set(radius) {
            // The stored value is in pixels, so reading cornerRadius returns pixels, not the dp
            // that was assigned.
            field = DensityUtil.dpToPx(context, radius).toFloat()
            updateBackground(field, baseColor)
        }

    // Base color of background, including opacity.
    var baseColor = 0
        set(color) {
            field = color
            updateBackground(cornerRadius, color)
        }

    fun updateBackground(radius: Float, color: Int) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(color)
        shape.cornerRadius = radius
        background = shape
    }

    /**
     * Runs after the property initializers, which bypass the setters, so the radius is still 0
     * here.
     */
    init {
        // get default accentColor
        val color = context.resources.getColor(R.color.kprogresshud_default_color)
        updateBackground(cornerRadius, color)
    }
}
