/*
 * A bitmap consumer that does nothing, for callers that require one.
 */
package app.overlay

import android.graphics.Bitmap

val NoOpBitmapConsumer: (Bitmap) -> Unit = {}
