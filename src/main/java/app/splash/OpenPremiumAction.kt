package app.splash

import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.splash.SplashActivity

class OpenPremiumAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // Opens the premium screen; the flags and 10 are passed through unchanged.
        PremiumActivity.Launcher.launch(activity, false, true, false, 10)
    }
}
