package app.tasks

import ads.manager.AdManager
import android.app.Activity
import app.billing.StringUtils
import com.google.ads.pro.base.InterstitialAds

/**
 * Shows the splash interstitial timeout (type 1, the one kept here). Each argument must match the
 * cast for its type; thirdArg is the type-1 status callback.
 */
class DispatchTask(
    val target: Any, val firstArg: Any, val secondArg: Any, val thirdArg: Any, val type: Int
) : Runnable {

    override fun run() {
        (target as AdManager).runShowInterstitialAdMobTask(
            firstArg as Activity,
            secondArg as String,
            thirdArg as (InterstitialAds.Status) -> Unit
        )
    }

    // Reports a timed-out ad request once, unless the activity is already gone
    private fun AdManager.runShowInterstitialAdMobTask(
        activity: Activity,
        adType: String,
        callback: (InterstitialAds.Status) -> Unit
    ) {
        if (isHandled.not()) {
            // The flag is set before the activity check, so a timeout on a destroyed activity
            // still blocks later reports.
            isHandled = true
            if (activity.isDestroyed.not() && activity.isFinishing.not()) {
                StringUtils.logConcat(adType, " onLoadFailed: ", "Ad request timed out", "AdmobManager")
                callback(InterstitialAds.Status.ERROR)
            }
        }
    }
}
