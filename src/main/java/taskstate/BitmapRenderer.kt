package taskstate

import android.graphics.Bitmap
import android.graphics.Canvas

/** Draws one overlay frame for the GL renderer and returns the bitmap it drew. */
abstract class BitmapRenderer {
    abstract fun render(canvas: Canvas): Bitmap
}
