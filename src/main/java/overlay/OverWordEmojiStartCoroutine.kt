/*
 * Chooses an emoji, then shows it, suspending through both in order.
 */
package overlay

class OverWordEmojiStartCoroutine(
    private val owner: WordEmojiOverlay
) {

    suspend fun run() {
        owner.chooseEmojiSuspend()
        owner.showEmojiSuspend()
    }

}
