/*
 * Gson model for splash ad settings, holding ids for both interstitial and app-open ads.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Splash {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("id_inter_ads")
    var idInterAds: IDAds = IDAds()

    @SerializedName("id_app_open_ads")
    var idAppOpenAds: IDAds = IDAds()

    /**
     * Defaults to the string inter when the key is missing.
     */
    @SerializedName("type")
    var type: String = "inter"

    @SerializedName("dialog_loading")
    var dialogLoading: Boolean = true

    /**
     * Set to 10_000 when the JSON has no timeout key.
     */
    @SerializedName("timeout")
    var timeout: Int = 10_000

    @SerializedName("max_retry_attempt")
    var maxRetryAttempt: Int = 0
}
