/*
 * Supplies a Handler on the overlay's handler thread, starting the thread first so its looper
 * exists; a second call throws, since a thread starts only once.
 */
package overlay

import android.os.Handler

class HandlerProvider(
    private val owner: WordEmojiOverlay
) : () -> Handler {
    override fun invoke(): Handler {
        val wordEmojiOverlay = owner
        wordEmojiOverlay.handlerThread.start()
        return Handler(wordEmojiOverlay.handlerThread.looper)
    }
}
