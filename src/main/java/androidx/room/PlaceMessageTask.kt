package androidx.room

import android.graphics.RectF
import overlay.OverlayMessage

/** Runs one of several deferred tasks, selected by [kind]. */
class PlaceMessageTask(
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
    @JvmField val target: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val rectF = argument as RectF
                val overlay = target as OverlayMessage

                // The same factor is used on both axes. For example, width 120 over baseWidth
                // 60 gives 2.
                val scaleFactor = rectF.width() / overlay.baseWidth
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
