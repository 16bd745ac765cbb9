package ads

import ads4.AdsManager
import com.google.ads.pro.cache.Ads
import kotlin.jvm.internal.Ref

/**
 * Receives the ads config from Remote Config (already validated and stored) and settles the ads
 * setup with it, unless a config or the timeout settled it first.
 */
class RemoteAdsCallback(
    private val remoteAds: Ref.ObjectRef<Ads>,
    private val onAdsSettingComplete: (Ads) -> Unit,
) : (Ads) -> Unit {
    override fun invoke(ads: Ads) {
        remoteAds.element = ads
        if (AdsManager.loadingState.value == true) return
        onAdsSettingComplete(ads)
    }
}
