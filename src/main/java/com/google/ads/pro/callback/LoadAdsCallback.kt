package com.google.ads.pro.callback

import androidx.annotation.Keep

/**
 * Result of an ad load; every hook does nothing unless overridden.
 */
@Keep
abstract class LoadAdsCallback {
    open fun onLoadSuccess() {}

    open fun onLoadFailed(message: String?) {}
}
