/*
 * Gson model that groups Native entries under one shared status flag.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Natives {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("values")
    var values: Array<Native> = arrayOf()
}
