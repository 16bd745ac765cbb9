package com.master.timewarp.model

import com.google.gson.annotations.SerializedName

/**
 * A popup trending picture and the trending video it opens.
 */
data class PopupTrendingImage(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("url")
    val resFile: String = "",
    @SerializedName("detail")
    val detail: String = "",
    @SerializedName("video")
    val video: RemoteVideo = RemoteVideo()
)
