/*
 * Function wrapper that passes each status to a StatusDispatcher, which filters it before
 * onStateChange.
 */
package ads.manager2

import com.google.ads.pro.base.InterstitialAds

class StatusHandlerTwo(private val callback: StatusDispatcher) :
    (InterstitialAds.Status) -> Unit {
    override fun invoke(status: InterstitialAds.Status) {
        callback(status)
    }
}
