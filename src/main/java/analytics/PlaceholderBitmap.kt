/*
 * Lazily creates one shared 1x1 ARGB_8888 bitmap on first access.
 */
package analytics

import android.graphics.Bitmap

object PlaceholderBitmap {
    val placeholder: Bitmap by lazy {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
