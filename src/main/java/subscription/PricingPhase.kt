/*
 * One pricing phase of a subscription, plus a mapper that builds it from a Play Billing
 * ProductDetails.PricingPhase.
 */
package subscription

import com.android.billingclient.api.ProductDetails

class PricingPhase(val price: String, val currencyCode: String, billingPeriod: String,
                   recurrenceMode: RecurrenceMode) {
    /**
     * The mapper sets this after construction; it stays 0 otherwise, and OfferSubscription treats
     * 0 as a free phase.
     */
    var priceAmountMicros: Long = 0

    object PricingPhaseMapper {
        @JvmStatic
        fun fromBillingPhase(pricingPhase: ProductDetails.PricingPhase): PricingPhase {
            val formattedPrice: String = pricingPhase.formattedPrice
            val currencyCode: String = pricingPhase.priceCurrencyCode
            val billingPeriod: String = pricingPhase.billingPeriod
            val recurrenceMode: RecurrenceMode
            // Maps the billing library's recurrence codes 1 and 2 to infinite and finite
            // recurrence; any other value falls back to NON_RECURRING.
            when (pricingPhase.recurrenceMode) {
                1 -> recurrenceMode = RecurrenceMode.INFINITE_RECURRING
                2 -> recurrenceMode = RecurrenceMode.FINITE_RECURRING
                else -> recurrenceMode = RecurrenceMode.NON_RECURRING
            }
            val pricingPhase1 = PricingPhase(formattedPrice, currencyCode, billingPeriod, recurrenceMode)
            // Copied separately because the constructor takes no micros parameter.
            pricingPhase1.priceAmountMicros = pricingPhase.priceAmountMicros
            return pricingPhase1
        }
    }
}
