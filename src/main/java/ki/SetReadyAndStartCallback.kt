package ki

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SetReadyAndStartCallback : () -> Unit {

    override fun invoke() {
        // Mark the billing service as ready
        BillingState.ready = true

        // Run each callback
        CoroutineScope(Dispatchers.IO).launch {

            // Callbacks run about 200 ms after ready is set; invoke returns immediately.
            delay(200L)

            BillingState.callbacks.forEach { it() }
        }
    }
}
