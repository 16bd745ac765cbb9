package com.google.ads.pro.purchase

import com.google.ads.pro.purchase.model.Purchase

/** Told by the billing service of each purchase result and of each product found owned. */
interface PurchaseUpdateListener {
    fun onPurchaseSuccess(purchase: Purchase)
    fun onPurchaseFailure(errorCode: Int, message: String?)
    fun onUserCancelBilling()
    fun onOwnedProduct(productId: String)
}
