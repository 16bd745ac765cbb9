/*
 * Each tick while the emoji is filtering increments the shared counter, reports the talk at that
 * position and reposts the shared callback after 2500 ms. After the last talk it also posts
 * EmojiPostRunnable, and the following tick closes the overlay.
 */
package overlay

import analytics.ImageResource
import com.master.timewarp.camera.overlay.EmojiPostRunnable
import com.master.timewarp.camera.overlay.OverlayTalkEmoji
import kotlin.jvm.internal.Ref

class EmojiTickRunnable2(private val emoji: OverlayTalkEmoji, private val count: Ref.IntRef, private val callback: Ref.ObjectRef<Runnable>) : Runnable {
    override fun run() {
        if (emoji.filtering) {
            count.element += 1
            // With three talks, ticks 1 to 3 report talks 0 to 2, and tick 4 closes the overlay
            // and removes the callback.
            if (count.element > emoji.readableEmojiTalk.size || !emoji.filtering) {
                emoji.parentCallback?.onOverlayClosed()
                emoji.captureHandler.removeCallbacks(callback.element as Runnable)
                return
            }

            emoji.parentCallback?.let { parentCallback ->
                val resource = ImageResource.DefaultImage()
                resource.putEmoji(emoji.readableEmojiTalk[count.element - 1])
                parentCallback.onOverlayResult(resource, emoji.name)
            }

            emoji.captureHandler.postDelayed(callback.element as Runnable, 2500)
            if (count.element == emoji.readableEmojiTalk.size) {
                emoji.captureHandler.postDelayed(EmojiPostRunnable(emoji), 2500)
            }
        }
    }
}
