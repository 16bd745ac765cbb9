/*
 * Loads splash ads and then leaves the splash screen. If onboarding has not been passed, it also
 * preloads native language ads and starts an OnBoardingNativeAdsLoader on a TimerScope with 200L.
 * navigateNext runs from the splash ad callback, or at once when loadSplashAds returns null.
 */
package app.splash

import android.util.Log
import com.master.timewarp.view.splash.SplashActivity
import com.brinedor.ads.AdsUtils
import ads.AdPlaceholderManager
import ads.OnBoardingNativeAdsLoader
import analytics.AppPrefs
import analytics.TimerScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class LoadSplashAdsAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        val isOnBoardingPassed = AppPrefs.preferences.getBoolean("pass_on_boarding", false)
        
        if (!isOnBoardingPassed) {
            AdsUtils.loadNativeAds(activity, "ID_Native_Language", 2)
            
            val iterations = Ref.IntRef()
            // The refs let the loader share a counter and read its own job, which is stored only
            // after launch returns.
            val job = Ref.ObjectRef<Job?>()

            job.element = TimerScope(AdPlaceholderManager).launch(
                200L,
                OnBoardingNativeAdsLoader(iterations, job, activity)
            )
        }
        
        val adsJob = AdsUtils.loadSplashAds(activity, activity) { status ->
            Log.d("TAG", "showAdsAndNextScreen: $status")
            SplashActivity.navigateNext(activity)
        }
        if (adsJob == null) {
            SplashActivity.navigateNext(activity)
        }
    }
}
