package com.google.ads.pro.cache

import androidx.annotation.Keep
import d9.c_2

@Keep
class Banners {
    @c_2("status")
    var status: Boolean = true

    /**
     * Starts as an empty array, so iteration needs no null check unless reassigned.
     */
    @c_2("values")
    var values: Array<Banner> = arrayOf()
}
