/*
 * Loads rewarded ads for the given activity through AdsUtils, using the ID_Rewards_Camera string.
 */
package app.scan.viewmodel

import android.app.Activity
import com.brinedor.ads.AdsUtils

internal class LoadRewardAdsCoroutine(private val activity: Activity) {

    suspend operator fun invoke() {
        AdsUtils.loadRewardAds(activity, "ID_Rewards_Camera")
    }
}
