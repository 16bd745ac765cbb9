/*
 * Casts each incoming value to InterstitialAds.Status and hands it to the wrapped StatusHandler; a
 * null value throws.
 */
package ads.manager

import com.google.ads.pro.base.InterstitialAds

internal class StatusForwarderB(
    private val handler: StatusHandler,
) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        handler(status as InterstitialAds.Status)
    }
}
