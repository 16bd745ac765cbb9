/*
 * Observer that loadInterstitialWithState attaches to an already cached ad; it passes each status
 * to the lambda.
 */
package ads.manager2

import androidx.lifecycle.Observer
import com.google.ads.pro.base.InterstitialAds

class ShowStateObserver(private val callback: (InterstitialAds.Status) -> Unit) : Observer<InterstitialAds.Status> {
    override fun onChanged(t: InterstitialAds.Status) {
        callback(t)
    }
}
