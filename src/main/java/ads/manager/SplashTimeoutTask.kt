/*
 * Runnable that ends a splash ad wait with a timeout failure if no load result has already claimed
 * manager.isHandled.
 */
package ads.manager

import android.app.Activity
import com.google.ads.pro.callback.ShowAdsCallback
import app.billing.ConnectionStates

internal class SplashTimeoutTask(
    private val manager: AdManager,
    private val activity: Activity,
    private val callback: ShowAdsCallback
) : Runnable {

    override fun run() {

        // The load result may already have been delivered before the timeout fired.
        if (manager.isHandled) return

        // The flag is set before the activity check, so a later load result is ignored even when
        // nothing is reported here.
        manager.isHandled = true

        if (activity.isDestroyed || activity.isFinishing) return

        ConnectionStates.logShowFailed(
            "Splash",
            "Ad request timed out",
            "AdmobManager",
            callback,
            "Ad request timed out"
        )
    }
}
