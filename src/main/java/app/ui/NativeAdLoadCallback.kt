/*
 * When an ad loads, this empties the result screen's ad container and shows the loaded ad in it; a
 * failed load only reaches the base callback.
 */
package app.ui

import android.view.ViewGroup
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.android.gms.ads.AdView

class NativeAdLoadCallback(private val fragment: ResultFragment) : LoadAdsCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        fragment.binding.adContainer.removeAllViews()
        // A view can have only one parent, so the ad view is detached before showAds adds it here;
        // a failed cast is caught below.
        try {
            // Detach the ad view from any previous parent before showing it again
            val view = fragment.adsManager?.ads as AdView?
            (view?.parent as ViewGroup?)?.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.adsManager?.showAds(fragment.binding.adContainer)
    }

    override fun onLoadFailed(error: String?) {
        super.onLoadFailed(error)
    }
}
