/*
 * Gson model for a group of Reward entries, with group-level status, reload, retry and dialog
 * settings.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Rewards {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("auto_reload")
    var autoReload: Boolean = true

    /**
     * Set to 1 when the JSON leaves this key out.
     */
    @SerializedName("max_retry_attempt")
    var maxRetryAttempt: Int = 1

    @SerializedName("dialog_loading")
    var dialogLoading: Boolean = true

    @SerializedName("values")
    var values: Array<Reward> = arrayOf()
}
