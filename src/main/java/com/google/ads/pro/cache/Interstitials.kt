/*
 * Interstitial section: an on/off flag, tuning values with non-null defaults (count_click 1,
 * auto_reload true, max_retry_attempt 1, dialog_loading true, both delays 0) and the entries,
 * which are empty when absent.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Interstitials {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("count_click")
    var countClick: Int = 1

    @SerializedName("auto_reload")
    var autoReload: Boolean = true

    @SerializedName("max_retry_attempt")
    var maxRetryAttempt: Int = 1

    @SerializedName("dialog_loading")
    var dialogLoading: Boolean = true

    @SerializedName("delay_count_click")
    var delayCountClick: Int = 0

    @SerializedName("timeout_click")
    var timeoutClick: Int = 0

    @SerializedName("values")
    var values: Array<Interstitial> = arrayOf()
}
