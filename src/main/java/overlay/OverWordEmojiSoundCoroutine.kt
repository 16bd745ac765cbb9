/*
 * Copies the chosen emoji's text into the overlay's sound label.
 */
package overlay

class OverWordEmojiSoundCoroutine(
    private val owner: WordEmojiOverlay
) {

    fun run() {
        owner.binding.tvSound.text = owner.chosenEmoji.text
    }

}
