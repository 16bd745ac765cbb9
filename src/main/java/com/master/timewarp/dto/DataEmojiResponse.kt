/*
 * Pairs a status string and numeric code with a DataEmoji list, all defaulting empty.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.DataEmoji

data class DataEmojiResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<DataEmoji> = emptyList()
)
