/*
 * Turns an interstitial's ready status into one splash outcome. LOADED or ERROR claims
 * manager.isHandled and clears the work queued on manager.handler. If the activity is alive, that
 * status is then passed to the callback.
 */
package ads.manager

import android.app.Activity
import com.google.ads.pro.base.InterstitialAds

internal class StatusHandler(
    private val manager: AdManager,
    private val activity: Activity,
    private val callback: (InterstitialAds.Status) -> Unit,
) : (InterstitialAds.Status) -> Unit {

    override fun invoke(status: InterstitialAds.Status) {
        // Other statuses leave isHandled unset, so the wait goes on until LOADED, ERROR or the
        // timeout.
        when (status) {
            InterstitialAds.Status.LOADED -> {
                if (manager.isHandled) return
                manager.isHandled = true
                manager.handler.removeCallbacksAndMessages(null)
                if (activity.isDestroyed || activity.isFinishing) return

                callback(InterstitialAds.Status.LOADED)
            }

            InterstitialAds.Status.ERROR -> {
                if (manager.isHandled) return
                manager.isHandled = true
                manager.handler.removeCallbacksAndMessages(null)
                if (activity.isDestroyed || activity.isFinishing) return

                callback(InterstitialAds.Status.ERROR)
            }

            else -> Unit
        }
    }
}
