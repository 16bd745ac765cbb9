package overlay

import android.widget.ImageView

class DelayedPostAction(val overlay: EmojiOverlayView, val action: () -> Unit, val it: ImageView) :
    () -> Unit {
    override fun invoke() {
        // Runs after a 700 ms delay on the overlay's UI thread: the action first, then the view's
        // scale is restored to 1.
        overlay.postDelayed({
            action()
            it.apply { scaleY = 1F; scaleX = 1F }
        }, 700)
    }
}
