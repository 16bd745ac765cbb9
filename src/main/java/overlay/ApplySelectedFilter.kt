/*
 * When invoked and the overlay is rotating, stores a start task that later posts the given task to
 * the overlay, then reports the selected icon and the overlay's name to the parent callback, if
 * one is set.
 */
package overlay

class ApplySelectedFilter(val overlay: EmojiOverlayView, val task: Runnable) :
    () -> Unit {
    override fun invoke() {
        if (overlay.isRotating) {
            overlay.startTask = Runnable {
                overlay.post(task)
            }
            val callback = overlay.parentCallback
            if (callback != null) {
                val selected = overlay.emojiCurrent
                // The index comes from parsing emojiCurrent as an Int, so a non-numeric value
                // throws NumberFormatException before the callback runs.
                callback.onOverlayResult(
                    overlay.displayIcons[Integer.parseInt(selected)],
                    overlay.name
                )
            }
        }
    }

}
