/*
 * Function wrapper that hands every status, unchanged, to the lambda it was built with.
 */
package ads.manager2

import com.google.ads.pro.base.InterstitialAds

class StatusHandlerThree(private val callback: (InterstitialAds.Status) -> Unit) :
    (InterstitialAds.Status) -> Unit {
    override fun invoke(status: InterstitialAds.Status) {
        callback(status)
    }
}
