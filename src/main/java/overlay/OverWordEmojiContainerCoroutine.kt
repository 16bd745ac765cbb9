/*
 * Writes the overlay's first four readable emoji strings into the first four children of its emoji
 * container, treating each child as a TextView.
 */
package overlay

import android.widget.TextView

class OverWordEmojiContainerCoroutine(
    private val owner: WordEmojiOverlay
) {

    fun run() {
        intArrayOf(0, 1, 2, 3).forEachIndexed { index, _ ->
            if (owner.chosenEmoji.listEmojiUnicode.isNotEmpty()) {
                val readableEmojis = owner.readableEmojis[index]
                val child = owner.binding.emojiContainer.getChildAt(index)
                (child as TextView).text = readableEmojis
            }
        }
    }
}
