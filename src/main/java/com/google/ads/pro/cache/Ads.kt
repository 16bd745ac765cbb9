package com.google.ads.pro.cache

import androidx.annotation.Keep
import d9.c_2

/**
 * Nested sections start as empty objects, and only roi360 and keyaf are nullable.
 */
@Keep
class Ads {
    @c_2("status")
    var status: Boolean = true

    @c_2("ads_type")
    var adsType: String = "admob"

    @c_2("app_open")
    var appOpen: AppOpen = AppOpen()

    @c_2("splash")
    var splash: Splash = Splash()

    @c_2("interstitials")
    var interstitials: Interstitials = Interstitials()

    @c_2("rewards")
    var rewards: Rewards = Rewards()

    @c_2("banners")
    var banners: Banners = Banners()

    @c_2("natives")
    var natives: Natives = Natives()

    @c_2("roi360")
    var roi360: Boolean? = false

    @c_2("keyaf")
    var keyaf: String? = null
}
