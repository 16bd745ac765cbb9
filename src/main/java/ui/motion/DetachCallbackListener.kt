package ui.motion

import android.view.View
import android.view.ViewGroup

/**
 * Adapter for OnAttachStateChangeListener that handles only the detached callback.
 */
class DetachCallbackListener(
    group: ViewGroup,
    val callback: (View) -> Unit,
) : View.OnAttachStateChangeListener {

    val view: View = group

    override fun onViewAttachedToWindow(v: View) {
        // Do nothing.
    }

    override fun onViewDetachedFromWindow(v: View) {
        // It unregisters before calling back, so the callback runs once per registration, even if
        // the view is later reattached.
        view.removeOnAttachStateChangeListener(this)
        callback.invoke(v)
    }
}
