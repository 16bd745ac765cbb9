/*
 * Reply carrying a status, a numeric code and filter style data; the list is empty by default.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.FilterStyleData

data class GetFilterStyleResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<FilterStyleData> = emptyList()
)
