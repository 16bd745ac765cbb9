/*
 * Subscription offer tied to a base plan that keeps its own pricing phases. It takes its price
 * from the first phase that is neither free nor the base plan's own phase.
 */
package subscription

import java.util.ArrayList

class OfferSubscription(offerId: String, basePlanSubscription: BasePlanSubscription,
                        pricingPhases: ArrayList<PricingPhase>, productId: String, token: String) :
    PurchaseItem(productId, token) {
    private val offerId: String
    private val basePlanSubscription: BasePlanSubscription
    private val price: String?
    private val priceValue: Float?
    val pricingPhases: ArrayList<PricingPhase>

    fun getOfferId(): String {
        return offerId
    }

    fun getBasePlanSubscription(): BasePlanSubscription {
        return basePlanSubscription
    }

    fun getPrice(): String? {
        return price
    }

    fun getPriceValue(): Float? {
        return priceValue
    }

    /**
     * Scans in list order and returns null when every phase is free or is the base plan's phase.
     * PricingPhase does not override equals, so the second test compares references.
     */
    fun findNonFreePhase(): PricingPhase? {
        for (pricingPhase in pricingPhases) {
            if (pricingPhase.priceAmountMicros != 0L &&
                pricingPhase != basePlanSubscription.getPricingPhase()
            ) {
                return pricingPhase
            }
        }
        return null
    }

    /**
     * pricingPhases and basePlanSubscription must be assigned before findNonFreePhase runs below,
     * because it reads both.
     */
    init {
        this.offerId = offerId
        this.basePlanSubscription = basePlanSubscription
        this.pricingPhases = pricingPhases
        // Both price and priceValue stay null when no matching phase exists; a phase of 990000
        // micros gives a priceValue of 0.99f.
        price = findNonFreePhase()?.price
        priceValue = findNonFreePhase()?.priceAmountMicros?.div(1000000.0f)
    }
}
