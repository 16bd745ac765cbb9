package com.google.ads.pro.cache

import androidx.annotation.Keep
import d9.c_2

@Keep
class AppOpen {
    @c_2("status")
    var status: Boolean = true

    /**
     * Both ids inside start null until set.
     */
    @c_2("id_ads")
    var idAds: IDAds = IDAds()
}
