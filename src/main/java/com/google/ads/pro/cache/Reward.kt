/*
 * Gson model for one reward ad entry, carrying an id pair and optional loading and retry settings.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Reward {
    @SerializedName("description")
    var description: String = ""

    @SerializedName("id_show_ads")
    var idShowAds: String? = null

    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("id_ads")
    var idAds: IDAds = IDAds()

    /**
     * Nullable like the two fields below, so a missing key stays null and differs from an explicit
     * false. Rewards has non-null fields with the same names.
     */
    @SerializedName("dialog_loading")
    var dialogLoading: Boolean? = null

    @SerializedName("auto_reload")
    var autoReload: Boolean? = null

    @SerializedName("max_retry_attempt")
    var maxRetryAttempt: Int? = null
}
