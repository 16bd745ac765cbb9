package app.ui.dialog

import android.graphics.Bitmap

/** One-shot frame capture set on the renderer: [action] gets the bitmap, [target] is the screen that asked. */
class PreviewCallback(val action: (Bitmap) -> Unit, val target: Any) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) = action(bitmap)
}
