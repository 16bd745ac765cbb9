/*
 * Copies each readable emoji talk into the TextView at the same index in the emoji container.
 */
package overlay

import android.widget.TextView
import com.master.timewarp.camera.overlay.OverlayTalkEmoji

class EmojiTextUpdater(private val emoji: OverlayTalkEmoji) {
    fun update() {
        for ((index, talk) in emoji.readableEmojiTalk.withIndex()) {
            val child = emoji.binding.emojiContainer.getChildAt(index)
            (child as TextView).text = talk
        }
    }
}
