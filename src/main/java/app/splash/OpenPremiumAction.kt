package app.splash

import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.splash.SplashActivity

class OpenPremiumAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // Opens the premium screen from the splash, so leaving it goes through the splash ad to main.
        PremiumActivity.Launcher.launch(activity, fromSplash = true)
    }
}
