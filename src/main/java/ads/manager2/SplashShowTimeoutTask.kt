/*
 * Runnable that ends a splash show attempt when time runs out. If no load result has set the
 * manager's shared isHandled flag yet, it sets the flag and, while the activity is alive, reports
 * the timeout through ConnectionStates.logShowFailed with the ShowAdsCallback.
 */
package ads.manager2

import android.app.Activity
import com.google.ads.pro.callback.ShowAdsCallback
import app.billing.ConnectionStates

class SplashShowTimeoutTask(
    private val manager: InterstitialAdManager,
    private val activity: Activity,
    private val callback: ShowAdsCallback
) : Runnable {

    override fun run() {
        if (!manager.isHandled) {
            manager.isHandled = true
            if (!activity.isDestroyed && !activity.isFinishing) {
                ConnectionStates.logShowFailed(
                    "Splash",
                    "Ad request timed out",
                    "MaxManager",
                    callback,
                    "Ad request timed out"
                )
            }
        }
    }
}
