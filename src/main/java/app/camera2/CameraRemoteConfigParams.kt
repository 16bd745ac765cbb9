package app.camera2

import d9.c_2

/**
 * Both flags default to true when constructed without arguments.
 */
data class CameraRemoteConfigParams(
    @field:c_2("show_open_ads") private var showOpenAds: Boolean = true,
    @field:c_2("limit_scan") private var limitScan: Boolean = true,
)
