package com.google.ads.pro.cache

import androidx.annotation.Keep
import d9.c_2

@Keep
class Interstitials {
    @c_2("status")
    var status: Boolean = true

    /**
     * countClick and maxRetryAttempt default to 1, and delayCountClick and timeoutClick default to
     * 0.
     */
    @c_2("count_click")
    var countClick: Int = 1

    @c_2("auto_reload")
    var autoReload: Boolean = true

    @c_2("max_retry_attempt")
    var maxRetryAttempt: Int = 1

    @c_2("dialog_loading")
    var dialogLoading: Boolean = true

    @c_2("delay_count_click")
    var delayCountClick: Int = 0

    @c_2("timeout_click")
    var timeoutClick: Int = 0

    @c_2("values")
    var values: Array<Interstitial> = arrayOf()
}
