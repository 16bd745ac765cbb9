/*
 * Turns the product details callback into a single ProductDetailsResult on a completable value,
 * for code awaiting that value.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import deferred.CompletableValue

class ProductDetailsForwarder(val channel: CompletableValue<ProductDetailsResult>) : ProductDetailsListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>?) {
        // A null list from the callback is passed through unchanged.
        channel.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
}
