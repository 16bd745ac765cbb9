/*
 * Repeatedly picks a random emoji talk and runs its sequence until startDelay expires or the state
 * check fails. It then always runs the sequence once more, runs the preview, marks the task FINISH
 * and calls onFinished.
 */
package overlay

import com.master.timewarp.camera.overlay.OverlayTalkEmoji
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import taskstate.TaskStatus
import taskstate.TaskStatusChecks

suspend fun OverlayTalkEmoji.startChooseEmojiAndText(onFinished: () -> Unit) {
    // Set before the loop, because the loop's first check reads this state.
    state = TaskStatus.RUNNING

    try {
        // After startDelay milliseconds the block is cancelled and TimeoutCancellationException is
        // thrown, which is caught below.
        withTimeout(startDelay) {
            while (isActive) {
                if (!TaskStatusChecks.isActive(state)) {
                    break
                }
                readableEmojiTalk = randomEmojiTalk.data.random()
                runEmojiTalkSequence()
                // This gives each pass a cancellable suspension point, so the timeout can end the
                // loop.
                delay(1)
            }
        }
    } catch (e: TimeoutCancellationException) {
        e.printStackTrace()
        /*The coroutine times out */
    } finally {
        // Runs after a timeout, a break or any exception, so onFinished is reached on every path.
        runEmojiTalkSequence()
        runPreviewTalk()
        state = TaskStatus.FINISH
        onFinished()
    }
}
