package com.master.timewarp.model

/**
 * The update prompt from Remote Config (config_update_version), kept in preference push_update.
 */
data class PushUpdate(
    val status: Boolean = false,
    val required: Boolean = false,
    val versionName: String = "",
    val versionCodeRequired: List<Int> = emptyList(),
    val message: List<String> = emptyList(),
    val newPackage: String = ""
)
