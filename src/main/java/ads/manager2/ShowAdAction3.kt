package ads.manager2

import ads3.AdsManager
import ads4.AdsCallback

/**
 * Deferred show, used where the ad must appear after a delay.
 */
class ShowAdAction3(
    private val ads: AdsManager<*>,
    private val callback: AdsCallback
    ) :
    () -> Unit {
    override fun invoke() {
        ads.show(callback)
    }
}
