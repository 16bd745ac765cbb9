// Stand-in for Play Billing (com.android.billingclient.api.Purchase): one purchase of the account.
package com.android.billingclient.api

class Purchase internal constructor(
    val products: List<String>,
    val purchaseToken: String,
    val quantity: Int,
    internal val productType: String
) {
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }

    val purchaseState = PurchaseState.PURCHASED

    var isAcknowledged = false
        internal set
}
