/*
 * Calls onPress when a finger goes down and onRelease when it lifts or the gesture is cancelled.
 */
package analytics

import android.view.MotionEvent
import android.view.View

class PressReleaseTouchListener(
    private val onPress: (View) -> Unit,
    private val onRelease: (View) -> Unit,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onPress(view)
            MotionEvent.ACTION_UP -> onRelease(view)
            MotionEvent.ACTION_CANCEL -> onRelease(view)
        }
        // Returning false leaves the touch unconsumed, so the view still handles it and its click
        // listener still fires.
        return false
    }
}
