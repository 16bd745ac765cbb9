/*
 * Reply carrying a status, a numeric code and filter styles; the list is empty by default.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.FilterStyle

data class GetFilterResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<FilterStyle> = emptyList()
)
