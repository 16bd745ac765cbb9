/*
 * Pairs a status string and numeric code with a RemoteVideo list, all defaulting empty.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.RemoteVideo

data class ScanVideoResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<RemoteVideo> = emptyList()
)
