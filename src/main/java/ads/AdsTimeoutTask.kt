package ads

import ads4.AdsManager
import com.google.ads.pro.cache.Ads
import kotlin.jvm.internal.Ref

/**
 * Posted for AdsManager.defaultTimeout: when no config has settled the ads setup by then, it settles
 * with a config that has arrived (remote first), else with the timeout action.
 */
class AdsTimeoutTask(
    private val remoteAds: Ref.ObjectRef<Ads>,
    private val localAds: Ref.ObjectRef<Ads>,
    private val timeoutAction: () -> Unit,
    private val onAdsSettingComplete: (Ads) -> Unit,
) : Runnable {
    override fun run() {
        if (AdsManager.loadingState.value == true) return
        val ads = remoteAds.element ?: localAds.element
        if (ads != null) onAdsSettingComplete(ads) else timeoutAction()
    }
}
