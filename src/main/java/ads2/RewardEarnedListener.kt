/*
 * Forwards a reward the user earned from a rewarded ad to its RewardedAdsLoader's onGetReward,
 * logging and then passing the amount and type unchanged.
 */
package ads2

import android.util.Log

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardEarnedListener(val callback: RewardedAdsLoader) :
    OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d("AdsManager", "${callback.tag} onUserEarnedReward: amount=${rewardItem.amount}, type=${rewardItem.type}")

        callback.onGetReward(rewardItem.amount, rewardItem.type)
    }
}
