/*
 * Holds two boolean flags that Gson maps from the keys show_open_ads and limit_scan, both
 * defaulting to true.
 */
package app.camera2

import com.google.gson.annotations.SerializedName

data class CameraRemoteConfigParams(
    @field:SerializedName("show_open_ads") private var showOpenAds: Boolean = true,
    @field:SerializedName("limit_scan") private var limitScan: Boolean = true,
)
