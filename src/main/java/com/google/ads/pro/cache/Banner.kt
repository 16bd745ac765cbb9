package com.google.ads.pro.cache

import androidx.annotation.Keep
import d9.c_2

@Keep
class Banner {
    @c_2("status")
    var status: Boolean = true

    @c_2("id_ads")
    var idAds: IDAds = IDAds()

    /**
     * idShowAds and collapsibleType are nullable, unlike description, which defaults to empty.
     */
    @c_2("id_show_ads")
    var idShowAds: String? = null

    @c_2("description")
    var description: String = ""

    @c_2("collapsible_type")
    var collapsibleType: String? = null
}
