/*
 * Draws the factory's bitmap upside down into a cached ARGB_8888 bitmap that is sized from the
 * first canvas and reused on every later call.
 */
package app.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import taskstate.BitmapRenderer

class FlippedBitmapRenderer(private val bitmapFactory: (Canvas) -> Bitmap) : BitmapRenderer() {

    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    override fun render(canvas: Canvas): Bitmap {
        System.gc()
        // The size is fixed by the first canvas, so later canvases of other sizes still draw into
        // it.
        this.bitmap = this.bitmap ?: Bitmap.createBitmap(
            canvas.width,
            canvas.height,
            Bitmap.Config.ARGB_8888
        )
        this.canvas = this.canvas ?: Canvas(this.bitmap!!)
        // Points the given canvas at the cached bitmap and clears it to transparent, so the
        // previous frame does not show through.
        canvas.setBitmap(bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Flip vertically around the canvas centre
        canvas.scale(1.0f, -1.0f, canvas.width/2.0f,  canvas.height/2.0f);
        canvas.drawBitmap(bitmapFactory.invoke(canvas), Matrix(), null)
        return bitmap!!
    }
}
