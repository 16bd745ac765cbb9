/*
 * Runs one of two jobs chosen by kind. Kind 2 may post an update-dialog event to a MainViewModel.
 * Any other kind starts observing splash ad loading for a SplashActivity, which is what
 * ConsentCheckTask requests with kind 3.
 */
package androidx.room

import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.main.HomeSideEffect
import com.master.timewarp.view.main.MainViewModel
import com.master.timewarp.view.splash.SplashActivity
import com.brinedor.ads.AdsUtils
import app.splash.LoadSplashAdsAction
import state.UpdateState
import analytics.OnceGate

/** Runs one of several deferred tasks, selected by [kind]. */
class StartupTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val viewModel = target as MainViewModel
                // The update prompt is posted at most once per process.
                if (!UpdateState.notified) {
                    val update = SharePreferenceExt.getPushUpdate()
                    // The dialog needs both a true status and a required-version list that
                    // contains 20; a null status or a null list skips it.
                    if (update.status == true && update.versionCodeRequired?.contains(20) == true) {
                        viewModel.navigationEvent.postValue(OnceGate(HomeSideEffect.ShowDialog(update.required == true)))
                        // The flag is set only after posting, so a config that does not match
                        // leaves later runs free to check again.
                        UpdateState.notified = true
                    }
                }
            }
            else -> {
                val activity = target as SplashActivity
                AdsUtils.observeLoadAds(activity, LoadSplashAdsAction(activity))
            }
        }
    }
}
