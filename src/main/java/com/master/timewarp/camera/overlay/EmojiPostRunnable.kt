/*
 * Queues a nested runnable on the overlay's emoji container, so it runs later on that view's
 * message queue.
 */
package com.master.timewarp.camera.overlay

class EmojiPostRunnable(
    private val overlay: OverlayTalkEmoji,
) : Runnable {
    override fun run() {
        overlay.binding.emojiContainer.post(EmojiCallbackRunnable(overlay))
    }

    class EmojiCallbackRunnable(private val overlay: OverlayTalkEmoji) : Runnable {
        override fun run() {
        }
    }
}
