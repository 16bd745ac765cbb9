/*
 * Style content read by Gson: an id and a type, plus optional text lines and images, each left
 * null when missing.
 */
package com.master.timewarp.model.local

import com.google.gson.annotations.SerializedName

data class LocalFilterStyleData(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("text") val text: List<String>? = null,
    @SerializedName("images") val images: List<LocalImage>? = null
)
