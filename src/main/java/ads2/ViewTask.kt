package ads2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.inmobi.ads.controllers.a_2
import com.inmobi.media.cb_2
import payload.AdPayload
import provider.OnceProvider

/**
 * The action is chosen by kind, and target and argument are cast to match it. A mismatched pair
 * throws ClassCastException.
 */
class ViewTask(
    val kind: Int,
    val target: Any,
    val argument: Any
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loader = target as NativeAdsLoader
                val container = argument as FrameLayout
                loader.getAds()?.let {
                    // While loading, the ad is attached invisible with the shimmer shown.
                    if (loader.isLoading()) {
                        loader.enableShimmer()
                        it.visibility = View.INVISIBLE
                    } else {
                        it.visibility = View.VISIBLE
                    }
                    (it.parent as ViewGroup?)?.removeView(it)
                    container.addView(it)
                }
                loader.showing = false
            }

            1 -> {
                val provider = target as OnceProvider
                val payload = argument as AdPayload
                if (provider.delegate !== OnceProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the payload and take the pending handler under the lock
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = payload
                    current
                }
                // The handler runs after the lock is released.
                handler.onAvailable(payload)
            }

            else -> a_2.b(target as a_2, argument as cb_2)
        }
    }
}
