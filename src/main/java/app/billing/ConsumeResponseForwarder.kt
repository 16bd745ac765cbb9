/*
 * Bridges the consume callback to a completable value, pairing the billing result with its
 * purchase token, which may be null.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import deferred.CompletableValue

class ConsumeResponseForwarder(val channel: CompletableValue<ConsumeResult>) : ConsumeResponseCallback {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
        channel.complete(ConsumeResult(billingResult, purchaseToken))
    }
}
