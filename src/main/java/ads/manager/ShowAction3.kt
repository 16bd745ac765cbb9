/*
 * Function object that shows the held ad with the held callback each time it is invoked.
 */
package ads.manager

import com.google.ads.pro.callback.ShowAdsCallback
import ads3.AdsManager

internal class ShowAction3(
    private val ad: AdsManager<*>,
    private val callback: ShowAdsCallback,
) : () -> Unit {
    override fun invoke() {
        ad.show(callback)
    }
}
