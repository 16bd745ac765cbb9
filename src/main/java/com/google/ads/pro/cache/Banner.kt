/*
 * Gson model of one banner entry: flag, per-network ids, an id_show_ads key, a description, and an
 * optional collapsible type left null when absent.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Banner {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("id_ads")
    var idAds: IDAds = IDAds()

    @SerializedName("id_show_ads")
    var idShowAds: String? = null

    @SerializedName("description")
    var description: String = ""

    @SerializedName("collapsible_type")
    var collapsibleType: String? = null
}
