/*
 * Runs one of two deferred actions, chosen by type: 0 hands the value of f.k to a billing
 * callback, and any other type invokes the target as a no-argument function.
 */
package app.billing

class DispatchTask(
    val target: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val callback = target as BillingResultCallback
                val result = com.android.billingclient.api.f.k
                callback.onBillingResult(result)
            }
            else -> {
                // A non-function target fails here with ClassCastException, and the handler's
                // return value is discarded.
                val handler = target as () -> Any
                handler()
            }
        }
    }
}
