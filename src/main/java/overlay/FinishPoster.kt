/*
 * Posts the overlay's finish animation onto its emoji container's UI queue when run.
 */
package overlay

class FinishPoster(
    private val overWordEmoji: WordEmojiOverlay
): Runnable {

    override fun run() {
        overWordEmoji.binding.emojiContainer.post {
            overWordEmoji.finish()
        }
    }
}
