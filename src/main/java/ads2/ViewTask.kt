package ads2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The action is chosen by kind (0: attach a native ad), and target and argument are cast to match
 * it. A mismatched pair throws ClassCastException.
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
                loader.ads?.let {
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

        }
    }
}
