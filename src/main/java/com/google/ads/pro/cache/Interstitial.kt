/*
 * Gson model of one interstitial entry. Besides ids and a description, it carries the same tuning
 * keys as Interstitials, but nullable. A null here shows the JSON left the key out, unlike the
 * section, whose values fall back to fixed defaults.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Interstitial {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("id_ads")
    var idAds: IDAds = IDAds()

    @SerializedName("id_show_ads")
    var idShowAds: String? = null

    @SerializedName("description")
    var description: String = ""

    @SerializedName("max_retry_attempt")
    var maxRetryAttempt: Int? = null

    @SerializedName("count_click")
    var countClick: Int? = null

    @SerializedName("auto_reload")
    var autoReload: Boolean? = null

    @SerializedName("dialog_loading")
    var dialogLoading: Boolean? = null

    @SerializedName("delay_count_click")
    var delayCountClick: Int? = null

    @SerializedName("timeout_click")
    var timeoutClick: Int? = null
}
