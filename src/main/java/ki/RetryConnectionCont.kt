/*
 * Reconnects the billing service after a five-second pause, counting the attempt first.
 */
package ki

import kotlinx.coroutines.delay
import l.BillingService

class RetryConnectionCont(private val service: BillingService) {
    suspend operator fun invoke() {
        // Wait before reconnecting
        delay(5000L)
        service.retryCount++
        service.startConnection()
    }
}
