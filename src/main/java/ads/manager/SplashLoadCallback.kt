/*
 * Handles a splash ad's load result only once. Whichever of this callback, SplashTimeoutTask or
 * StatusHandler first finds manager.isHandled false sets it and wins, and later results are
 * dropped. It then clears the work queued on manager.handler. If the activity is still alive, it
 * shows the ad on success or reports the failure, and then removes the ad from the registry.
 */
package ads.manager

import android.app.Activity
import android.util.Log
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.ads.pro.callback.LoadAdsCallback

internal class SplashLoadCallback(
    private val manager: AdManager,
    private val activity: Activity,
    private val tag: String,
    private val adsId: String,
    private val callback: ShowAdsCallback,
    private val requestCode: Int,
    private val loading: Boolean,
) : LoadAdsCallback() {

    override fun onLoadFailed(message: String?) {
        super.onLoadFailed(message)

        if (manager.isHandled) return

        manager.isHandled = true
        manager.handler.removeCallbacksAndMessages(null)

        // Returning here also skips removeAds, so the entry stays registered when the activity is
        // gone.
        if (activity.isDestroyed || activity.isFinishing) return

        Log.d("AdmobManager", "Splash onShowFailed: $message")

        callback.onShowFailed(message)
        manager.removeAds(adsId)
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()

        if (manager.isHandled) return

        manager.isHandled = true
        manager.handler.removeCallbacksAndMessages(null)

        if (activity.isDestroyed || activity.isFinishing) return

        // Only the tags "open" and "inter" show anything; any other tag just removes the ad.
        // Removing the ad afterwards does not stop the show, because the show methods hold their
        // own reference.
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
