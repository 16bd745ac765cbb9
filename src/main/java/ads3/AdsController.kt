/*
 * Abstract contract for one ad unit: load and show take optional callbacks and return a Boolean,
 * while the open on-hooks do nothing until a subclass overrides them.
 */
package ads3

import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

abstract class AdsController {

    abstract fun load(callback: LoadAdsCallback? = null): Boolean

    abstract fun show(showAdsCallback: ShowAdsCallback? = null): Boolean

    open fun onLoadSuccess() {}

    open fun onLoadFailed(error: String?) {}

    open fun onShowSuccess() {}

    open fun onShowFailed(error: String?) {}

    open fun onAdClosed() {}

    open fun onGetReward(amount: Int, type: String) {}
}
