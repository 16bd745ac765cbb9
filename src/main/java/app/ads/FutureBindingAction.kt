package app.ads

import app.event.AdEventSource
import app.listener.StartListener
import overlay.MessageDelayTask
import overlay.MessageEmptyCallback
import overlay.OverlayMessage
import app.tracker.ValueTracker
import analytics.IntervalTimer
import app.util.hide
import app.util.show

/**
 * Each callback casts target to a different type, so only the callback matching the actual target
 * type may be used; any other throws ClassCastException.
 */
class FutureBindingAction(private val target: Any) :
    AdEventSource.AdFailureCallback,
    ValueTracker.Listener,
    StartListener {

    override fun invoke(p1: Any?) {
        // Pushes the presenter's current value to the receiver passed in.
        val holder = target as AdPresenter.ConsumerHolder
        val binder = p1 as AdResultReceiver
        binder.onValueChanged(holder.presenter.currentValue)
    }

    override fun onStart() {
        val msgBinding = target as OverlayMessage
        // The message text is hidden and ivFuture shown before polling starts.
        msgBinding.binding.tvMessage.hide()
        msgBinding.binding.ivFuture.show()
        val messageDelayTask =
            MessageDelayTask(msgBinding, null)
        val messageEmptyCallback =
            MessageEmptyCallback(null)
        // The started timer is kept in pollJob on the overlay message itself.
        msgBinding.pollJob =
            IntervalTimer.startStatic(
                IntervalTimer(),
                7000L, 120L, messageDelayTask, messageEmptyCallback
            )
    }
}
