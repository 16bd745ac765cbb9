// Stand-in for the GL renderer's overlay stage (a renderer, not rebuilt): each frame the overlay is drawn on a canvas
// of the frame size; the bitmap is not uploaded or composited.
package taskstate

import android.graphics.Bitmap
import android.graphics.Canvas

/** The overlay stage of the preview: each frame [bitmapRenderer] draws the overlay. */
class TaskState {
    var bitmapRenderer: BitmapRenderer? = null
    private var canvas: Canvas? = null

    fun setup() {}

    fun setFrameSize(width: Int, height: Int) {
        if (width > 0 && height > 0) canvas = Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
    }

    fun draw(fbo: Int) {
        val canvas = canvas ?: return
        bitmapRenderer?.render(canvas)
    }

    fun release() {
        bitmapRenderer = null
        canvas = null
    }
}
