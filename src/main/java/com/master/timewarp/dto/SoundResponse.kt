/*
 * Pairs a status string and numeric code with a Sound list, all defaulting empty.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.Sound

data class SoundResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<Sound> = emptyList()
)
