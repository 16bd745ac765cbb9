/*
 * A filter style that Gson reads from the id, name and res keys.
 */
package com.master.timewarp.model.local

import com.google.gson.annotations.SerializedName

data class LocalFilterStyle(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("res") val res: String = ""
)
