package app.ui2

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class TouchAreaRunnable(internal val target: Any, internal val targetVisibility: Int, internal val action: Int) : Runnable {
    override fun run() {
        // Every action widens the touch area of a View.
        when (action) {
            else -> {
                val view = target as View
                val bounds = Rect()
                view.getHitRect(bounds)
                
                // Grows the hit rectangle by targetVisibility pixels per side, e.g. 10 turns 40x40
                // into 60x60.
                bounds.top -= targetVisibility
                bounds.bottom += targetVisibility
                bounds.left -= targetVisibility
                bounds.right += targetVisibility
                
                // Hit rect is in parent coordinates, so the delegate goes on the direct parent and
                // replaces any previous one.
                val parent = view.parent as View
                parent.touchDelegate = TouchDelegate(bounds, view)
            }
        }
    }
}
