/*
 * Pairs a status and code with an EmojiTalkData list; Gson fills that list from the JSON key
 * "result", not "data".
 */
package com.master.timewarp.dto

import com.master.timewarp.model.EmojiTalkData
import com.google.gson.annotations.SerializedName

data class EmojiTalkDataResponse(
    val status: String = "",
    val code: Int = 0,
    @field:SerializedName("result")
    val data: List<EmojiTalkData> = emptyList()
)
