/*
 * Sets the TextView at one child index of an emoji overlay's root to the readable talk text at
 * that same index, as a no-argument function.
 */
package overlay

import android.widget.TextView
import com.master.timewarp.camera.overlay.OverlayTalkEmoji

class EmojiTextUpdate(private val emoji: OverlayTalkEmoji, private val childIndex: Int) : Function0<Unit> {
    override fun invoke() {
        val text = OverlayTalkEmoji.readableTalkOf(emoji)[childIndex]
        val childAt = emoji.binding.root.getChildAt(childIndex)
        (childAt as TextView).text = text
    }
}
