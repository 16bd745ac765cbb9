/*
 * Turns the load result of a splash ad into a show attempt. On success it asks the shared
 * InterstitialAdManager to show an app-open or an interstitial ad, and on failure it reports the
 * error to the ShowAdsCallback. The manager's isHandled flag lets only the first outcome act.
 */
package ads.manager2

import android.app.Activity
import android.util.Log
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

class AdLoadCallback(
    private val manager: InterstitialAdManager,
    private val activity: Activity,
    private val tagAds: String,
    private val adId: String,
    private val callback: ShowAdsCallback,
    private val maxRetry: Int,
    private val useLoadingDialog: Boolean
) : LoadAdsCallback() {

    override fun onLoadFailed(error: String?) {
        super.onLoadFailed(error)
        // The flag is checked and set first, so a second result, or one arriving after another
        // handler set the flag, is dropped.
        if (manager.isHandled) return
        manager.isHandled = true
        manager.handler.removeCallbacksAndMessages(null)

        // If the activity is destroyed or finishing, the flag stays set, no callback fires and
        // removeAds is not called.
        if (!activity.isDestroyed && !activity.isFinishing) {
            Log.d("MaxManager", "Splash onShowFailed: $error")
            callback.onShowFailed(error)
            manager.removeAds(adId)
        }
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()
        if (manager.isHandled) return
        manager.isHandled = true
        manager.handler.removeCallbacksAndMessages(null)

        if (!activity.isDestroyed && !activity.isFinishing) {
            // A tagAds other than "open" or "inter" shows nothing, but removeAds below is still
            // called.
            if (tagAds == "open") {
                manager.showAppOpen(
                    activity, adId, callback,
                    maxRetry, useLoadingDialog,
                    "SplashAppOpen"
                )
            } else if (tagAds == "inter") {
                manager.showInterstitial(
                    activity, adId, callback,
                    false, maxRetry, useLoadingDialog,
                    "SplashInterstitial"
                )
            }
            manager.removeAds(adId)
        }
    }
}
