/*
 * Invoking it only asks the billing service to refresh.
 */
package ki

import l.BillingService

class AddConsumableProductIdCont(private val bs: BillingService) {
    suspend operator fun invoke() {
        bs.refresh()
    }
}
