/*
 * Places the camera screen's banner ad once it loads. On failure the banner container is emptied.
 * On success the container is cleared and shown, the AdView is detached from any earlier parent,
 * and the ad is then shown in the container.
 */
package app.scan.viewmodel

import analytics.logDebugWithTag
import analytics.show
import android.view.ViewGroup
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.android.gms.ads.AdView
import com.master.timewarp.view.scan.GPUCameraActivity

internal class BannerAdsCallback(private val activity: GPUCameraActivity) :
    LoadAdsCallback() {
    override fun onLoadFailed(error: String?) {
        super.onLoadFailed(error)
        activity.binding.bannerAds.removeAllViews()
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()
        logDebugWithTag("load banner camera success for ID_Collapsible_Default", "MaxUtils")
        activity.binding.bannerAds.removeAllViews()
        activity.binding.bannerAds.show()
        try {
            val adView = activity.bannerAds?.ads as AdView?
            if (adView != null) {
                // An Android view can have only one parent, so the AdView is removed from its old
                // parent before showAds can attach it again.
                val parent = adView.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(adView)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        activity.bannerAds?.showAds(activity.binding.bannerAds)
    }
}
