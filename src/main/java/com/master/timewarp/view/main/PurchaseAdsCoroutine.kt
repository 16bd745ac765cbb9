/*
 * When isPurchased is true, hides the fragment's ad container and tears down its banner; otherwise
 * it does nothing.
 */
package com.master.timewarp.view.main

import analytics.hide
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

class PurchaseAdsCoroutine(
    private val isPurchased: Boolean,
    private val fragment: HomeFragment
) {

    suspend operator fun invoke() {
        if (isPurchased) {
            fragment.binding.container.hide()
            fragment.bannerAds?.destroyAds()
            fragment.bannerAds?.container?.removeAllViews()
            // Zero height frees the banner's space even if its container stays visible.
            fragment.bannerAds?.container?.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 0
            }
            // Clearing the reference makes later bannerAds?. calls do nothing.
            fragment.bannerAds = null
        }
    }
}
