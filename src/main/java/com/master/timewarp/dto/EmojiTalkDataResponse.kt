package com.master.timewarp.dto

import com.master.timewarp.model.EmojiTalkData
import d9.c_2

data class EmojiTalkDataResponse(
    val status: String = "",
    val code: Int = 0,
    @field:c_2("result")
    val data: List<EmojiTalkData> = emptyList()
)
