/*
 * Pairs a status string and numeric code with an EmojiPack list, all defaulting empty.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.EmojiPack

data class EmojiPackResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<EmojiPack> = emptyList()
)
