/*
 * Pairs a status string and numeric code with a PopupTrendingImage list, all defaulting empty.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.PopupTrendingImage

data class PopupTrendingImageResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<PopupTrendingImage> = emptyList()
)
