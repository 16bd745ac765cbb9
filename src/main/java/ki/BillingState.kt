package ki

import java.util.Collections
import l.BillingService

object BillingState {

    /**
     * Built on first getInstance call, which also installs SetReadyAndStartCallback as
     * onInitFinished.
     */
    private val instance: Lazy<BillingService> = lazy {
        BillingService.lazyInstance.value

            .also { it.onInitFinished = SetReadyAndStartCallback }
    }

    fun getInstance(): BillingService {

        return instance.value
    }

    var ready = false

    val callbacks = ArrayList<() -> Unit>()

    /**
     * True when any remove-ads id appears among purchased ids; false if either set is empty.
     */
    fun hasOwnedProducts(): Boolean {
        val service = getInstance()
        if (!service.isReady) {
            service.refresh()
        }
        val isReady = service.isReady
        val removeAdsIds = service.removeAdsIds
        // Compare against the live purchases once ready, otherwise against the cached ones
        return if (!isReady) !Collections.disjoint(service.cachedPurchasedIds, removeAdsIds) else !Collections.disjoint(service.purchasedIds, removeAdsIds)
    }
}
