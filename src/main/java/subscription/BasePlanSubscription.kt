/*
 * Subscription base plan built from one PricingPhase. It copies the phase's formatted price and
 * currency code and converts its micros amount into a Float price.
 */
package subscription

import java.util.ArrayList

class BasePlanSubscription(basePlanId: String, tags: ArrayList<*>, phase: PricingPhase, productId: String,
                           token: String) :
    PurchaseItem(productId, token) {
    private val basePlanId: String
    var tags: ArrayList<*>? = null
    private val pricingPhase: PricingPhase
    private val price: String
    private val priceValue: Float
    private val currencyCode: String
    fun getBasePlanId(): String {
        return basePlanId
    }

    fun getPrice(): String {
        return price
    }

    fun getPriceValue(): Float {
        return priceValue
    }

    fun getCurrencyCode(): String {
        return currencyCode
    }

    fun getPricingPhase(): PricingPhase {
        return pricingPhase
    }

    init {
        this.pricingPhase = phase
        this.basePlanId = basePlanId
        price = phase.price
        // Micros are millionths of the currency unit, so 4990000 gives 4.99f; the Float can lose
        // precision on large amounts.
        priceValue = phase.priceAmountMicros / 1000000.0f
        currencyCode = phase.currencyCode
    }
}
