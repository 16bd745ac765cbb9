/*
 * Completes the held value with one PurchasesResult built from each purchases query response.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import deferred.CompletableValue

class PurchasesForwarder(val channel: CompletableValue<PurchasesResult>) : PurchasesQueryListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        // The same list object is passed on and exposed only as a read-only List.
        channel.complete(PurchasesResult(billingResult, purchasesList))
    }
}
