/*
 * When invoked, copies PurchaseUtils.isRemoveAds into PurchaseHelper's flag inside a coroutine on
 * PurchaseHelper's scope, logging the value first.
 */
package ads

import analytics.logDebug
import com.brinedor.purchase.PurchaseUtils
import kotlinx.coroutines.launch

object PurchaseInitLauncher: (() -> Unit) {
    override fun invoke() {
        PurchaseHelper.launch {
            "purchased = ${PurchaseUtils.isRemoveAds()} in actionpurchase".logDebug("PurchaseHelper")
            PurchaseHelper.isPurchasedState.value = PurchaseUtils.isRemoveAds()
        }
    }
}
