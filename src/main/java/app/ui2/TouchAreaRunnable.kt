package app.ui2

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class TouchAreaRunnable(internal val target: Any, internal val extraTouchArea: Int, internal val action: Int) : Runnable {
    override fun run() {
        // Every action widens the touch area of a View.
        when (action) {
            else -> {
                val view = target as View
                val bounds = Rect()
                view.getHitRect(bounds)
                
                // Grows the hit rectangle by extraTouchArea pixels per side, e.g. 10 turns 40x40
                // into 60x60.
                bounds.top -= extraTouchArea
                bounds.bottom += extraTouchArea
                bounds.left -= extraTouchArea
                bounds.right += extraTouchArea
                
                // Hit rect is in parent coordinates, so the delegate goes on the direct parent and
                // replaces any previous one.
                val parent = view.parent as View
                parent.touchDelegate = TouchDelegate(bounds, view)
            }
        }
    }
}
