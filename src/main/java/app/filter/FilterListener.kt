/*
 * Event hook whose argument is a callback that takes a Bitmap.
 */
package app.filter

import android.graphics.Bitmap

interface FilterListener {
    fun onEvent(onReady: (bitmap: Bitmap) -> Unit)
}
