package com.master.timewarp.model

/**
 * The stored frame choice; url names the frame image.
 */
data class DataFile(val url: String = "")
