/*
 * A sound entry read by Gson; thumbRes comes from the thumb_res key, and the other fields come
 * from keys of their own names.
 */
package com.master.timewarp.model.local

import com.google.gson.annotations.SerializedName

data class LocalSound(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("thumb_res") val thumbRes: String = "",
    @SerializedName("res") val res: String = ""
)
