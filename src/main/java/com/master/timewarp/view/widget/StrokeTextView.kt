/*
 * Draws its text outlined in black. onDraw paints the text filled in its own color, then swaps in
 * the stroke color and draws again with a 1-pixel stroke, then restores the color. Invalidation is
 * suppressed during the swap, so the color changes made inside onDraw don't request another draw.
 */
package com.master.timewarp.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView : AppCompatTextView {
    private val strokeColor: Int? = Color.BLACK
    private val strokeWidth = 1
    /**
     * True only while onDraw swaps colors for the outline pass.
     */
    private var suppressInvalidate = false

    /**
     * setTextColor normally invalidates, which during onDraw would schedule another draw
     * repeatedly.
     */
    override fun invalidate() {
        if (!suppressInvalidate) super.invalidate()
    }

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (strokeWidth == 0) {
            super.onDraw(canvas)
            return
        }
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)

        // Saved so the fill color can be put back after the outline pass.
        val textColor = currentTextColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        suppressInvalidate = true
        try {
            this.strokeColor?.let {
                this.setTextColor(it)
            }
            super.onDraw(canvas)
            setTextColor(textColor)
        } finally {
            // Clearing the flag in finally keeps later invalidations working even if drawing
            // throws.
            suppressInvalidate = false
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
