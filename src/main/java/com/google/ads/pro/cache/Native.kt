/*
 * Gson model for one native ad slot, filled from the JSON keys named in each SerializedName. Keep
 * stops code shrinking from renaming the fields.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Native {
    @SerializedName("description")
    var description: String = ""

    @SerializedName("id_show_ads")
    var idShowAds: String? = null

    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("id_ads")
    var idAds: IDAds = IDAds()

    /**
     * Stays null when the JSON has no style key, because Gson keeps the initializer's value.
     */
    @SerializedName("style")
    var style: Int? = null
}
