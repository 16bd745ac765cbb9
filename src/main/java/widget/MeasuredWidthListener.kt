package widget

import android.view.View
import android.view.ViewTreeObserver

/**
 * A simple [ViewTreeObserver.OnGlobalLayoutListener] for listening for width
 * changes on a given [View].
 *
 * The implementation of [onGlobalLayout] will internally cache the views
 * measured width on each iteration, and compare it on the next iteration.
 * If the measured width has changed, [callback] is called notifying a layout
 * change has taken place.
 *
 * The listener removes itself on the first layout pass that reports the same
 * measured width as the cached one.
 *
 * Example usage:
 * ```
 * someView.viewTreeObserver.addOnGlobalLayoutListener(MeasuredWidthListener(someView) { _ ->
 *      // Handle width changed
 * })
 * ```
 *
 * @see [ViewTreeObserver]
 * @see [ViewTreeObserver.OnGlobalLayoutListener]
 */
class MeasuredWidthListener(private val view: View, private val callback: (view: View) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var lastWidth: Int? = null
    override fun onGlobalLayout() {
        // Listening ends as soon as the width matches the cached value. A height change with an
        // unchanged width is therefore never reported.
        if (lastWidth != null && lastWidth!! == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        // Both width and height must be positive before a width is cached or the callback fires.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            if (lastWidth == null || lastWidth!! != view.measuredWidth) {
                lastWidth = view.measuredWidth
                callback.invoke(view)
            }
        }
    }

}
