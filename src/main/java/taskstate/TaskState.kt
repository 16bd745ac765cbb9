package taskstate

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * The overlay stage of the preview: each frame [bitmapRenderer] draws the overlay on a canvas of the frame size.
 * Plain stand-in for the GL part: the bitmap is not uploaded or composited, as the renderer is not built here.
 */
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
