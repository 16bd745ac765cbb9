/*
 * Computes a cover fit: src is scaled by the larger of its two dimension ratios so that it fills
 * dst, and the overflow is centred as an offset.
 */
package app.scan.viewmodel

import android.graphics.RectF

class RectFitTransform(src: RectF, dst: RectF) {
    val dstRect: RectF
    var scale: Float = 1f
    var offsetY: Float = 0f
    var offsetX: Float = 0f

    init {
        dstRect = dst

        val rs = dst.width() / src.width()
        val rh = dst.height() / src.height()
        // For example, with src 100x100 and dst 200x100, rs is 2 and rh is 1, so scale is 2 and
        // offsetY is (200 - 100) / 2 = 50.
        if (rs > rh) {
            scale = rs
            offsetY = (src.height() * rs - dst.height()) / 2
        } else {
            scale = rh
            offsetX = (src.width() * rh - dst.width()) / 2
        }
    }
}
