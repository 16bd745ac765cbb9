/*
 * Banner section: a section flag plus its entries, which are empty when the JSON omits them.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Banners {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("values")
    var values: Array<Banner> = arrayOf()
}
