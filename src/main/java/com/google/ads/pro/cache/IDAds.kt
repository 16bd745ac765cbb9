package com.google.ads.pro.cache

import androidx.annotation.Keep
import d9.c_2

/**
 * Either id may stay null, so callers must check the one they use.
 */
@Keep
class IDAds {
    @c_2("id_admob")
    var idAdmob: String? = null

    @c_2("id_max")
    var idMax: String? = null
}
