/*
 * Shows the name of the emoji's random talk in the name text view.
 */
package overlay

import com.master.timewarp.camera.overlay.OverlayTalkEmoji

class NameTextUpdater(private val emoji: OverlayTalkEmoji) {

    fun update() {
        val emojiTalk = emoji.randomEmojiTalk
        emoji.binding.tvName.text = emojiTalk.name
    }
}
