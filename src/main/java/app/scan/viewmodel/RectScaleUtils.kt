/*
 * Composes cover fits along a chain of rectangles, mapping each consecutive pair with
 * RectFitTransform. With fewer than two rectangles, the input value comes back unchanged.
 */
package app.scan.viewmodel

import android.graphics.RectF

object RectScaleUtils {
    fun chainScale(scale: Float, vararg rectF: RectF): Float {
        var scale = scale
        rectF.forEachIndexed { index, rect ->
            if (index != 0) {
                val last = rectF[index - 1]
                scale *= RectFitTransform(last, rect).scale
            }
        }
        return scale
    }

    fun chainOffset(offset: Float, reverse: Boolean, vararg rectF: RectF): Float {
        var offset = offset
        rectF.forEachIndexed { index, rect ->
            if (index != 0) {
                val isLastRect = index == (rectF.size - 1)
                val last = rectF[index - 1]

                val fit = RectFitTransform(last, rect)
                if (reverse && isLastRect) {
                    // Reverse mirrors only the final step across the last rectangle's width; for
                    // example, a mapped 20 becomes 200 - 20 = 180 when that rectangle is 200 wide.
                    offset = fit.dstRect.width() - (offset * fit.scale - fit.offsetX)
                } else {
                    // Only offsetX is subtracted, so the value is treated as a horizontal
                    // coordinate.
                    offset = offset * fit.scale - fit.offsetX
                }
            }
        }
        return offset
    }
}
