package androidx.room

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.nativeAds.MaxNativeAdView
import n5.u_2
import app.ads3.MaxNativeAdsManager
import app.ads.k1_2

// Shared runnable: c selects the task, d and e carry its two arguments.
class o_2(
    @JvmField val c: Int,
    @JvmField val d: Any,
    @JvmField val e: Any,
) : Runnable {
    /**
     * Runs one of three tasks chosen by c. d and e are cast to the types that task expects, so a
     * wrong pairing throws ClassCastException.
     */
    override fun run() {
        when (this.c) {
            0 -> TransactionExecutor.a(this.d as Runnable, this.e as TransactionExecutor)
            1 -> {
                val sink = this.e as k1_2
                try {
                    // The empty block waits until no other thread holds sink's monitor before the
                    // message is delivered.
                    kotlin.synchronized(sink) {}
                    try {
                        sink.a.handleMessage(sink.d, sink.e)
                    } finally {
                        // b(true) runs even when handleMessage throws.
                        sink.b(true)
                    }
                } catch (error: p3.o_2) {
                    u_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    // The error is logged and then rethrown unchecked, so the thread running this
                    // still fails.
                    throw RuntimeException(error)
                }
            }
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
