/*
 * One image of a local style, read by Gson from id and res.
 */
package com.master.timewarp.model.local

import com.google.gson.annotations.SerializedName

data class LocalImage(
    @SerializedName("id") val id: String = "",
    @SerializedName("res") val res: String = ""
)
