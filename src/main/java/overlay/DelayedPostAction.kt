package overlay

import android.widget.ImageView
import com.applovin.exoplayer2.b.d0_2

class DelayedPostAction(val overlay: EmojiOverlayView, val action: () -> Unit, val it: ImageView) :
    () -> Unit {
    override fun invoke() {
        // Runs after a 700 ms delay on the overlay's UI thread.
        overlay.postDelayed(d0_2(4, action, it), 700)
    }
}
