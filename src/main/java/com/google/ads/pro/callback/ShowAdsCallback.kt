package com.google.ads.pro.callback

import androidx.annotation.Keep

/**
 * Events of an ad show; every hook does nothing unless overridden.
 */
@Keep
abstract class ShowAdsCallback {
    open fun onShowSuccess() {}

    open fun onShowFailed(message: String?) {}

    open fun onAdClosed() {}

    open fun onGetReward(amount: Int, type: String) {}
}
