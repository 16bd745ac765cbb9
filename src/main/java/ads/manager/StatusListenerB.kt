/*
 * Casts each incoming value to InterstitialAds.Status before calling the wrapped callback; a null
 * or other value throws.
 */
package ads.manager

import com.google.ads.pro.base.InterstitialAds

internal class StatusListenerB(
    private val callback: (InterstitialAds.Status) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        callback(status as InterstitialAds.Status)
    }
}
