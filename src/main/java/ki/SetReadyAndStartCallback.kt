package ki

import ai.CoroutineScope
import ai.delay
import ai.launch
import ai.y0_2

object SetReadyAndStartCallback : () -> Unit {

    override fun invoke() {
        // Mark the billing service as ready
        BillingState.ready = true

        // Run each callback
        CoroutineScope(y0_2.b).launch {

            // Callbacks run about 200 ms after ready is set; invoke returns immediately.
            delay(200L)

            BillingState.callbacks.forEach { it() }
        }
    }
}
