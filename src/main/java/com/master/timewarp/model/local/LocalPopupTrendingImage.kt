/*
 * A popup trending picture read by Gson; videoId is taken from the video_id key and defaults to
 * empty.
 */
package com.master.timewarp.model.local

import com.google.gson.annotations.SerializedName

data class LocalPopupTrendingImage(
    @SerializedName("name") val name: String = "",
    @SerializedName("res") val res: String = "",
    @SerializedName("detail") val detail: String = "",
    @SerializedName("video_id") val videoId: String = ""
)
