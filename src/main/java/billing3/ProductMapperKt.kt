/*
 * Converts a one-time offer into a OneTimeProduct; price micros are divided by a million, so
 * 1990000 becomes 1.99.
 */
package billing3

import com.android.billingclient.api.ProductDetails
import subscription.OneTimeProduct

fun ProductDetails.OneTimePurchaseOfferDetails.toProductInfo(productId: String): OneTimeProduct {
    return OneTimeProduct(
        priceWithoutCurrency = priceAmountMicros / 1_000_000f,
        price = formattedPrice,
        productId = productId,
        priceCurrencyCode = priceCurrencyCode
    )
}
