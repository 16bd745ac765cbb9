/*
 * Completes the held value with each billing result this callback receives, so code waiting on it
 * resumes.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import deferred.CompletableValue

class BillingResultForwarder(val channel: CompletableValue<BillingResult>) : BillingResultCallback {
    override fun onBillingResult(billingResult: BillingResult) {
        channel.complete(billingResult)
    }
}
