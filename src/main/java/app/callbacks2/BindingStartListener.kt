package app.callbacks2

import analytics.ImageResource
import analytics.loadImageDefault
import callbacks.StartListener
import events.AdEventSource.AdFailureCallback
import overlay.MonthlyOverlayView

class BindingStartListener(
    private val binding: MonthlyOverlayView,
    private val item: ImageResource
) : AdFailureCallback, StartListener {
    override fun invoke(listener: Any?) {
        // Only the listener's type is checked
        (listener as EventListener).javaClass
    }

    /**
     * When loading starts, the image item is drawn into ivFuture of the overlay's binding with
     * default options.
     */
    override fun onStart() {
        val ivFuture = binding.binding.ivFuture
        loadImageDefault(ivFuture, item)
    }
}
