/*
 * Works like ShowAdAction: invoking it calls show on the wrapped ad with the stored callback.
 */
package ads.manager2

import ads3.AdsManager
import com.google.ads.pro.callback.ShowAdsCallback

class ShowAdAction3(
    private val ads: AdsManager<*>,
    private val callback: ShowAdsCallback
    ) :
    () -> Unit {
    override fun invoke() {
        ads.show(callback)
    }
}
