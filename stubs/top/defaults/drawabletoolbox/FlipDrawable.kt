// Stand-in for DrawableToolbox (top.defaults.drawabletoolbox, not served): draws a drawable
// mirrored horizontally or vertically.
package top.defaults.drawabletoolbox

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * Mirrors the wrapped drawable about the center of its bounds, vertically for ORIENTATION_VERTICAL
 * and horizontally for any other orientation.
 */
class FlipDrawable(drawable: Drawable, private val orientation: Int) : DrawableWrapper(drawable) {
    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        if (orientation == ORIENTATION_VERTICAL) {
            canvas.scale(1f, -1f, bounds.exactCenterX(), bounds.exactCenterY())
        } else {
            canvas.scale(-1f, 1f, bounds.exactCenterX(), bounds.exactCenterY())
        }
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    companion object {
        const val ORIENTATION_HORIZONTAL = 0
        const val ORIENTATION_VERTICAL = 1
    }
}
