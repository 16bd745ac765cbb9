/*
 * Swaps the fragment in the control frame for each Screen value, using the same enter and exit
 * animations both forward and on back. The camera control screen shows the preview and, when ads
 * are enabled, a collapsible banner. The creating-result and filter screens release ads, and the
 * filter screen also hides the preview.
 */
package com.master.timewarp.view.scan

import analytics.logDebug
import analytics.logDebugWithTag
import analytics.hide
import analytics.show
import app.filter2.FilterFragment
import app.scan.viewmodel.BannerAdsCallback
import app.scan.viewmodel.CreatingResultVideoFragment
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import config.AdsConfig
import state.Screen

class ScreenChangeObserver(
    private val activity: GPUCameraActivity
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        with(activity) {
            logDebug("changeScreen, screen = $screen")
            val targetFragment = when (screen) {
                is Screen.CameraControl -> {
                    if (AdsConfig.shouldShowAds) {
                        // A new banner loads only when none exists or the current one reports it
                        // is showing. A banner that is not showing is kept as is.
                        if ((bannerAds == null || bannerAds!!.isShowing())) {
                            binding.bannerAds.show()
                            logDebugWithTag(
                                "start load for ID_Collapsible_Default", "MaxUtils"
                            )
                            bannerAds = AdsUtils.loadBannerAds(
                                this,
                                this.binding.bannerAds,
                                "ID_Collapsible_Default",
                                BannerAdsCallback(activity)
                            )
                        }
                    }
                    binding.previewFilter.show()
                    CameraControlFragment()
                }
                is Screen.CreatingResult -> {
                    releaseAds()
                    CreatingResultVideoFragment()
                }
                is Screen.Filter -> {
                    releaseAds()
                    binding.previewFilter.hide()
                    FilterFragment()
                }
            }
            // Every change creates a new fragment, and replace removes whichever fragment was in
            // the frame. The tag is an empty string.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.anim_enter_default, R.anim.anim_exit_default,
                    R.anim.anim_enter_default, R.anim.anim_exit_default
                )
                .replace(binding.frameControl.id, targetFragment, "")
                .commit()
        }
    }
}
