/*
 * Immutable record of a purchase: product id, type string and quantity.
 */
package com.google.ads.pro.purchase.model

import androidx.annotation.Keep

@Keep
data class Purchase(
    val productId: String,
    val type: String,
    val quantity: Int
)
