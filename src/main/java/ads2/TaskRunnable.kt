package ads2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.ads.AdView

public class TaskRunnable : Runnable {
    // Picks which of the tasks below runs.
    public val selector: Int
    public val target: Any?
    public val payload: Any?

    public constructor(selector: Int, target: Any?, payload: Any?) {
        this.selector = selector
        this.target = target
        this.payload = payload
    }

    /**
     * Selector 0 moves the banner into the payload frame; target and payload must be of that
     * branch's types, or ClassCastException is thrown.
     */
    override fun run() {
        when (selector) {
            0 -> {
                val adMob = target as BannerAdMob
                val banner = payload as FrameLayout
                val adView = adMob.ads as AdView?

                if (adView != null) {
                    // INVISIBLE keeps the banner's layout space while it is still loading.
                    if (adMob.isLoading()) adView.visibility = View.INVISIBLE else adView.visibility =
                        View.VISIBLE
                    // A View can have only one parent, and addView throws if it is still attached,
                    // so it is detached first.
                    val parent = adView.parent
                    val group: ViewGroup? = parent as ViewGroup?
                    group?.removeView(adView)
                    banner.addView(adView)
                }

                adMob.showing = false
            }
        }
    }
}
