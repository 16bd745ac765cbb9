/*
 * Invoking it only asks the billing service to refresh.
 */
package ki

import l.BillingService

class AddSubscriptionIdCont(private val bs: BillingService) {
    suspend operator fun invoke() {
        bs.refresh()
    }
}
