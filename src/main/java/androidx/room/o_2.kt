package androidx.room

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.nativeAds.MaxNativeAdView
import app.ads3.MaxNativeAdsManager

// Shared runnable: c selects the task, d and e carry its two arguments.
class o_2(
    @JvmField val c: Int,
    @JvmField val d: Any,
    @JvmField val e: Any,
) : Runnable {
    /**
     * Runs the task chosen by c. d and e are cast to the types that task expects, so a wrong
     * pairing throws ClassCastException.
     */
    override fun run() {
        when (this.c) {
            else -> {
                val manager = this.d as MaxNativeAdsManager
                val parent = this.e as FrameLayout
                val child = manager.ads as MaxNativeAdView?
                if (child != null) {
                    if (manager.isLoading()) {
                        manager.enableShimmer()
                        // INVISIBLE keeps the view's layout space while the shimmer shows.
                        child.setVisibility(View.INVISIBLE)
                    } else {
                        child.setVisibility(View.VISIBLE)
                    }
                    // A view can have only one parent, and addView throws if it is still attached
                    // elsewhere.
                    val oldParent = child.getParent() as ViewGroup?
                    if (oldParent != null) {
                        oldParent.removeView(child)
                    }
                    parent.addView(child)
                }
                // isShowing is cleared even when there is no ad view.
                manager.isShowing = false
            }
        }
    }
}
