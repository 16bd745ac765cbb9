package widget

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * A simple [ViewTreeObserver.OnGlobalLayoutListener] for listening for height
 * changes on a given [View].
 *
 * The implementation of [onGlobalLayout] will internally cache the views
 * measured height on each iteration, and compare it on the next iteration.
 * If the measured height has changed, [callback] is called notifying a layout
 * change has taken place.
 *
 * The listener removes itself on the first layout pass that reports the same
 * measured height as the cached one.
 *
 * Example usage:
 * ```
 * someViewGroup.viewTreeObserver.addOnGlobalLayoutListener(MeasuredHeightListener(someViewGroup) { view ->
 *      // Handle height changed
 * })
 * ```
 *
 * @see [ViewTreeObserver]
 * @see [ViewTreeObserver.OnGlobalLayoutListener]
 */
class MeasuredHeightListener(
    view: ViewGroup,
    private val callback: (view: View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val view: View = view
    private var lastHeight: Int? = null
    override fun onGlobalLayout() {
        // Listening ends on the first pass whose height equals the cached one. The first pass
        // never ends it, because lastHeight starts as null.
        if (lastHeight != null && lastHeight!! == view.measuredHeight) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        // Passes where either dimension is still zero are ignored and leave lastHeight unset, so
        // listening continues until a real size appears.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            if (lastHeight == null || lastHeight!! != view.measuredHeight) {
                // The height is cached before the callback runs.
                lastHeight = view.measuredHeight
                callback.invoke(view)
            }
        }

    }
}
