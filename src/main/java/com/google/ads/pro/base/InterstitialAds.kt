/*
 * Provides an interstitial base that shows a loading dialog after a successful show and dismisses
 * it when the ad closes. Both steps are skipped once the activity is finishing or destroyed.
 * isReadyShowAds publishes a Status, starting at NONE, for observers.
 */
package com.google.ads.pro.base

import progress.ProgressHud
import android.app.Activity
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.ads2.LoadingDialogs
import ads3.AdsManager

@Keep
abstract class InterstitialAds<T>(
    activity: Activity,
    adsId: String
) : AdsManager<T>(activity, adsId) {
    private var hud: ProgressHud? = null
    val isReadyShowAds = MutableLiveData(Status.NONE)

    @Keep
    enum class Status {
        NONE,
        LOADING,
        LOADED,
        ERROR,
    }

    override fun onShowSuccess() {
        super.onShowSuccess()
        if (activity.isFinishing || activity.isDestroyed) return
        hud = LoadingDialogs.showLoading(activity, false)
        hud?.show()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        if (activity.isFinishing || activity.isDestroyed) return
        hud?.dismiss()
        // Clearing hud makes a second close do nothing.
        hud = null
    }
}
