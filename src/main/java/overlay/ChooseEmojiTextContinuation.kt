/*
 * Runs a timed random emoji pick for a WordEmojiOverlay, driving its playState from RUNNING to
 * FINISH. For up to owner.delayMillis, the inner loop re-picks an emoji at the owner's level and
 * shows it each time onceFinishLaunching reports true for the current playState. When the timeout
 * ends the loop, the finally block makes one last pick, sets FINISH and calls onFinished, so the
 * result shown is the one from that final pick.
 */
package overlay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import taskstate.TaskStatus
import taskstate.onceFinishLaunching

class ChooseEmojiTextContinuation(private val owner: WordEmojiOverlay, private val onFinished: () -> Unit) {
    class ChooseEmojiDelayContinuation(private val owner: WordEmojiOverlay, private val scope: CoroutineScope) {
        suspend fun run() {
            // The scope is the withTimeout block, so this check turns false once the timeout
            // cancels it.
            while (scope.isActive) {
                if (onceFinishLaunching(owner.playState)) {
                    owner.chosenEmoji = owner.pickRandomEmoji(WordEmojiOverlay.levelOf(owner))
                    WordEmojiOverlay.chooseEmojiSuspend(owner)
                    WordEmojiOverlay.showEmojiSuspend(owner)
                    // This suspension point is where the timeout's cancellation can be raised as
                    // an exception.
                    delay(1L)
                }
            }
        }
    }

    suspend fun run() {
        owner.playState = TaskStatus.RUNNING

        try {
            withTimeout(owner.delayMillis) {
                ChooseEmojiDelayContinuation(owner, this).run()
            }
        } catch (e: TimeoutCancellationException) {
            // Expiry is the normal way the timed phase ends; the exception is only logged, not
            // rethrown.
            e.printStackTrace()
        } finally {
            // This runs after a timeout, a cancellation or any other exception, so the overlay
            // always settles on a final emoji.
            owner.chosenEmoji = owner.pickRandomEmoji(WordEmojiOverlay.levelOf(owner))
            WordEmojiOverlay.chooseEmojiSuspend(owner)
            WordEmojiOverlay.showEmojiSuspend(owner)

            owner.playState = TaskStatus.FINISH
            onFinished()
        }
    }
}
