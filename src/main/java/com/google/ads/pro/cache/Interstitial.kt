package com.google.ads.pro.cache

import androidx.annotation.Keep
import d9.c_2

@Keep
class Interstitial {
    @c_2("status")
    var status: Boolean = true

    @c_2("id_ads")
    var idAds: IDAds = IDAds()

    @c_2("id_show_ads")
    var idShowAds: String? = null

    @c_2("description")
    var description: String = ""

    /**
     * These nullable settings share names with non-null ones in Interstitials, where the defaults
     * are given.
     */
    @c_2("max_retry_attempt")
    var maxRetryAttempt: Int? = null

    @c_2("count_click")
    var countClick: Int? = null

    @c_2("auto_reload")
    var autoReload: Boolean? = null

    @c_2("dialog_loading")
    var dialogLoading: Boolean? = null

    @c_2("delay_count_click")
    var delayCountClick: Int? = null

    @c_2("timeout_click")
    var timeoutClick: Int? = null
}
