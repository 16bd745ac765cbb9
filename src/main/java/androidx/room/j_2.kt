package androidx.room

import android.graphics.RectF
import overlay.OverlayMessage

/** Runs one of several deferred tasks, selected by [c]. */
class j_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e_3: Any?
) : Runnable {

    override fun run() {
        when (c) {
            else -> {
                val rectF = d as RectF
                val overlay = e_3 as OverlayMessage

                // The same factor is used on both axes. For example, width 120 over cornerRadius
                // 60 gives 2.
                val scaleFactor = rectF.width() / overlay.cornerRadius
                overlay.binding.root.apply {
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // The root's bottom meets the face top. For example, top 400 and height 100
                    // gives y 300. The root is centred horizontally on the face.
                    y = overlay.faceRect.top - overlay.binding.root.height
                    x = (overlay.faceRect.width() - overlay.binding.root.width) / 2 + overlay.faceRect.left
                }
            }
        }
    }
}
