package ads2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.ads.AdView
import com.inmobi.ads.controllers.a_2
import com.inmobi.media.a1_2
import com.inmobi.media.g

import org.json.JSONObject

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
     * Selector 0 moves the banner into the payload frame. Any other value casts target and payload
     * to the types of that branch, and a mismatch throws ClassCastException.
     */
    override fun run() {
        when (selector) {
            0 -> {
                val adMob = target as BannerAdMob
                val banner = payload as FrameLayout
                val adView = adMob.ads as AdView?

                if (adView != null) {
                    // INVISIBLE keeps the banner's layout space while it is still loading.
                    if (adMob.isLoading) adView.visibility = View.INVISIBLE else adView.visibility =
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
            1 -> a_2.a(target as a_2, payload as JSONObject)
            else -> a1_2.b(target as g, payload as String)
        }
    }
}
