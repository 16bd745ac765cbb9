/*
 * Holds one shared RectF that callers reuse and overwrite in place.
 */
package app.face

import android.graphics.RectF

object ScratchRect {

    val rect = RectF()
}
