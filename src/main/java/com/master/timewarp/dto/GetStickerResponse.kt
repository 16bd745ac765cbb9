/*
 * Reply carrying a status, a numeric code and sticker images; the list is empty by default.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.Image

data class GetStickerResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<Image> = emptyList()
)
