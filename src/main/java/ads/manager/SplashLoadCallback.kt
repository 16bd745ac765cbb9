package ads.manager

import android.app.Activity
import ads4.AdsCallback
import com.google.ads.pro.callback.LoadAdsCallback

internal class SplashLoadCallback(
    private val manager: AdManager,
    private val activity: Activity,
    private val tag: String,
    private val adsId: String,
    private val callback: AdsCallback,
    private val requestCode: Int,
    private val loading: Boolean,
) : LoadAdsCallback() {

    override fun onLoadFailed(message: String?) {
        super.onLoadFailed(message)

        // Only the first of load failure, load success or timeout proceeds; later ones stop here.
        if (manager.isHandled) return

        manager.isHandled = true
        // Passing null clears every pending message and callback on the shared handler.
        manager.handler.removeCallbacksAndMessages(null)

        if (activity.isDestroyed || activity.isFinishing) return

        android.support.v4.media.b_2.c("Splash onShowFailed: ", message, "AdmobManager")

        // The ad entry is dropped only after the failure has been reported.
        callback.onShowFailed(message)
        manager.removeAds(adsId)
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()

        if (manager.isHandled) return

        manager.isHandled = true
        manager.handler.removeCallbacksAndMessages(null)

        if (activity.isDestroyed || activity.isFinishing) return

        // Tags other than "open" and "inter" show nothing, yet the ad is still removed below.
        when {
            tag == "open" -> manager.showAppOpen(
                activity,
                adsId,
                callback,
                requestCode,
                loading,
                "SplashAppOpen"
            )

            tag == "inter" -> manager.showInterstitial(
                activity,
                adsId,
                callback,
                false,
                requestCode,
                loading,
                "SplashInterstitial"
            )
        }
        manager.removeAds(adsId)
    }
}
