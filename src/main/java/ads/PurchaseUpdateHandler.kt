/*
 * Turns billing callbacks into updates of PurchaseHelper's flag, each written from a coroutine on
 * PurchaseHelper's scope. A successful purchase sets the flag to true directly, an owned product
 * re-reads PurchaseUtils.isRemoveAds, and failure or user cancellation leave the flag unchanged.
 */
package ads

import analytics.logDebug
import com.google.ads.pro.purchase.PurchaseUpdateListener
import com.google.ads.pro.purchase.model.Purchase
import com.brinedor.purchase.PurchaseUtils
import kotlinx.coroutines.launch

class PurchaseUpdateHandler : PurchaseUpdateListener {
    override fun onPurchaseSuccess(purchase: Purchase) {
        // Xử lý khi mua ads thành công
        PurchaseHelper.launch {
            PurchaseHelper.isPurchasedState.value = true
        }
    }

    override fun onPurchaseFailure(purchaseResult: Int, message: String?) {
    }

    override fun onUserCancelBilling() {
    }

    override fun onOwnedProduct(productId: String) {
        PurchaseHelper.launch {
            "purchased = ${PurchaseUtils.isRemoveAds()} in onOwnedProduct".logDebug("PurchaseHelper")
            PurchaseHelper.isPurchasedState.value = PurchaseUtils.isRemoveAds()
        }
    }
}
