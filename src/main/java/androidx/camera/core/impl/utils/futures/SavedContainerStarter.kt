/*
 * Adapts one wrapped object to three callbacks, and each one casts target to its own type:
 * PendingFuture, HomeAdAction or ResultFragment. An instance therefore fits only the callback that
 * matches what it holds, and the other methods throw ClassCastException.
 */
package androidx.camera.core.impl.utils.futures

import actions.HomeAdAction
import analytics.visible
import android.widget.FrameLayout
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ads.AdDispatcher
import app.binding.VideoPlayerBaseBinding
import app.ui.ResultFragment
import concurrent.PendingFuture
import events.AdEventSource
import listeners.StartListener

// One callback object shared by several call sites; the wrapped target decides which callback applies.
class SavedContainerStarter(@JvmField val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    AdEventSource.AdFailureCallback, StartListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Futures.a(target as PendingFuture, completer)
    }

    override fun invoke(o: Any?) {
        // The receiver arrives as the argument, and the stored HomeAdAction is the result it is
        // handed.
        val homeAdAction = target as HomeAdAction
        (o as AdDispatcher.AdResultReceiver).onResult(homeAdAction)
    }

    override fun onStart() {
        val resultFragment = target as ResultFragment
        val savedContainer: FrameLayout = (resultFragment.binding as VideoPlayerBaseBinding).savedContainer
        savedContainer.visible()
    }
}
