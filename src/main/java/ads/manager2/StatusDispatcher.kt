/*
 * Turns readiness statuses into one splash outcome. The first LOADED or ERROR seen while the
 * manager's isHandled flag is clear sets the flag and clears the manager's handler queue. If the
 * activity is still alive, it then forwards that status to onStateChange. Any other status, and
 * any status after the flag is set, is dropped.
 */
package ads.manager2

import android.app.Activity
import com.google.ads.pro.base.InterstitialAds

class StatusDispatcher(
    private val manager: InterstitialAdManager,
    private val activity: Activity,
    private val onStateChange: (InterstitialAds.Status) -> Unit
) : (InterstitialAds.Status) -> Unit {

    override fun invoke(value: InterstitialAds.Status) {
        when (value) {
            InterstitialAds.Status.LOADED -> {
                if (!manager.isHandled) {
                    manager.isHandled = true
                    // The queue is cleared before forwarding, so nothing still queued on the
                    // handler runs after the outcome is decided.
                    manager.handler.removeCallbacksAndMessages(null)
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        onStateChange(InterstitialAds.Status.LOADED)
                    }
                }
            }
            InterstitialAds.Status.ERROR -> {
                if (!manager.isHandled) {
                    manager.isHandled = true
                    manager.handler.removeCallbacksAndMessages(null)
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        onStateChange(InterstitialAds.Status.ERROR)
                    }
                }
            }
            else -> { /* ignored */
            }
        }
    }
}
