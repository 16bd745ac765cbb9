/*
 * Gson model of the root ad config: a global on/off flag, the network name defaulting to "admob",
 * and one section per ad format. Each section is created with defaults, so a missing JSON key
 * still leaves a usable object.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Ads {
    @SerializedName("status")
    var status: Boolean = true

    @SerializedName("ads_type")
    var adsType: String = "admob"

    @SerializedName("app_open")
    var appOpen: AppOpen = AppOpen()

    @SerializedName("splash")
    var splash: Splash = Splash()

    @SerializedName("interstitials")
    var interstitials: Interstitials = Interstitials()

    @SerializedName("rewards")
    var rewards: Rewards = Rewards()

    @SerializedName("banners")
    var banners: Banners = Banners()

    @SerializedName("natives")
    var natives: Natives = Natives()

    @SerializedName("roi360")
    var roi360: Boolean? = false

    @SerializedName("keyaf")
    var keyaf: String? = null
}
