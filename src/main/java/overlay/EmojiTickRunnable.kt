/*
 * Steps through the chosen emoji's unicode list one entry every 2.5 seconds while owner.filtering
 * is true, sharing its index and its own Runnable through Ref holders. Each run advances the
 * index, sends the entry at index - 1 to the callback, marks it done and reschedules itself. With
 * a list of size 3, runs at index 1, 2 and 3 emit, the third also schedules FinishPoster, and a
 * fourth run closes the overlay.
 */
package overlay

import analytics.ImageResource
import kotlin.jvm.internal.Ref

class EmojiTickRunnable(private val owner: WordEmojiOverlay, private val indexRef: Ref.IntRef, private val runnableRef: Ref.ObjectRef<Runnable>) : Runnable {
    override fun run() {
        // The index is not advanced when filtering is off, so a later run resumes at the same
        // entry.
        if (!owner.filtering) return
        indexRef.element += 1
        if (indexRef.element <= owner.chosenEmoji.listEmojiUnicode.size && owner.filtering) {
            owner.callback?.onOverlayResult(
                ImageResource.DefaultImage().apply {
                    putEmoji(owner.readableEmojis[indexRef.element - 1])
                }, owner.name
            )
            owner.post(MarkDoneRunnable(owner, indexRef.element - 1))
            owner.captureHandler.postDelayed(runnableRef.element, 2500L)
            if (indexRef.element == owner.chosenEmoji.listEmojiUnicode.size) {
                owner.captureHandler.postDelayed(FinishPoster(owner), 2500)
            }
            return
        }
        // Reached once the index passes the list size, or if filtering turned off in between;
        // pending runs of this Runnable are dropped.
        owner.callback?.onOverlayClosed()
        owner.captureHandler.removeCallbacks(runnableRef.element)
    }
}
