/*
 * Activity base whose addObserver collects LocalData.freeUseRemain on the main dispatcher inside
 * launchOnLifecycle, requesting a rewarded ad load whenever the value drops below 10. Subclasses
 * that override addObserver must call super to keep this.
 */
package app.base

import analytics.launchOnLifecycle
import androidx.databinding.ViewDataBinding
import com.brinedor.ads.AdsUtils
import filter.LocalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseLoadRewardActivity<T : ViewDataBinding> : BaseBindingActivity<T>() {
    override fun addObserver() {
        launchOnLifecycle {
            launch(Dispatchers.Main) {
                LocalData.freeUseRemain.collect {
                    // Each emission below 10 issues another load request; for example, 9 triggers
                    // one and 10 does not.
                    if (it < 10) {
                        AdsUtils.loadRewardAds(
                            this@BaseLoadRewardActivity,
                            "ID_Rewards_Camera"
                        )
                    }
                }
            }
        }
    }
}
