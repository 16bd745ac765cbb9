/*
 * Records each purchase callback as one short line in events, in arrival order, so tests can
 * compare the whole sequence.
 */
package com.brinedor.purchase

import com.google.ads.pro.purchase.PurchaseUpdateListener
import com.google.ads.pro.purchase.model.Purchase

/** Writes down, one line each, what the purchase listeners hear. */
class PurchaseEventRecorder : PurchaseUpdateListener {
    /**
     * Only appended to here; the test detaches the recorder to stop it.
     */
    val events = ArrayList<String>()
    override fun onPurchaseSuccess(purchase: Purchase) { events += "success ${purchase.productId} ${purchase.type}" }
    override fun onPurchaseFailure(errorCode: Int, message: String?) { events += "failure $errorCode" }
    override fun onUserCancelBilling() { events += "cancel" }
    override fun onOwnedProduct(productId: String) { events += "owned $productId" }
}
