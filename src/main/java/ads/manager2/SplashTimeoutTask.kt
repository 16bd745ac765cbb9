/*
 * Runnable for the state-based splash flow. If the shared isHandled flag is still clear, it sets
 * it, so later LOADED or ERROR results are dropped. While the activity is alive, it logs and sends
 * ERROR to onStateChange.
 */
package ads.manager2

import android.app.Activity
import app.billing.StringUtils
import com.google.ads.pro.base.InterstitialAds

class SplashTimeoutTask(
    private val manager: InterstitialAdManager,
    private val activity: Activity,
    private val onStateChange: (InterstitialAds.Status) -> Unit
) : Runnable {

    override fun run() {
        if (!manager.isHandled) {
            manager.isHandled = true
            if (!activity.isDestroyed && !activity.isFinishing) {
                StringUtils.logConcat("Splash", " onLoadFailed: ", "Ad request timed out", "MaxManager")
                onStateChange(InterstitialAds.Status.ERROR)
            }
        }
    }
}
