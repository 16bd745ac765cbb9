/*
 * Starts an overlay message's polling phase when its animation begins: onStart swaps the visible
 * text for the future image, then hands IntervalTimer.startStatic a MessageDelayTask bound to the
 * message, a MessageEmptyCallback, and the values 7000L and 120L.
 */
package app.ads

import com.github.florent37.viewanimator.AnimationListener
import overlay.MessageDelayTask
import overlay.MessageEmptyCallback
import overlay.OverlayMessage
import analytics.IntervalTimer
import app.util.hide
import app.util.show

/**
 * Start listener of an OverlayMessage animation; target must be the OverlayMessage, or onStart
 * throws ClassCastException.
 */
class FutureBindingAction(private val target: Any) : AnimationListener.Start {

    override fun onStart() {
        val msgBinding = target as OverlayMessage
        msgBinding.binding.tvMessage.hide()
        msgBinding.binding.ivFuture.show()
        val messageDelayTask =
            MessageDelayTask(msgBinding, null)
        val messageEmptyCallback =
            MessageEmptyCallback(null)
        // The started job is kept in the message's own pollJob field.
        msgBinding.pollJob =
            IntervalTimer.startStatic(
                IntervalTimer(),
                7000L, 120L, messageDelayTask, messageEmptyCallback
            )
    }
}
