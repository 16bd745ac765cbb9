/*
 * Annotation kept at runtime; its companion holds the constants admob and max.
 */
package com.google.ads.pro.type

import androidx.annotation.Keep

@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class AdsType {
    companion object {
        const val ADMOB = "admob"
        const val MAX = "max"
    }
}
