/*
 * Immutable value for a one-time product's id, display price, numeric price and currency code.
 * Equality, hashing and the text form are all built from these four fields.
 */
package subscription

class OneTimeProduct(priceWithoutCurrency: Float, productId: String, price: String, priceCurrencyCode: String) {
    val productId: String
    val price: String
    val priceWithoutCurrency: Float
    val priceCurrencyCode: String
    /**
     * Checks the id, then the price text, then the float, then the currency, and returns false at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimeProduct) return false
        val that = other
        if (productId != that.productId) return false
        if (price != that.price) return false
        if (priceWithoutCurrency.compareTo(that.priceWithoutCurrency) != 0) return false
        return priceCurrencyCode == that.priceCurrencyCode
    }

    /**
     * Combines the same four fields as equals with the usual multiplier of 31, so objects that are
     * equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceWithoutCurrency.hashCode()
        result = 31 * result + priceCurrencyCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnetimeProduct(" +
                "productId=" + productId + ", " +
                "price=" + price + ", " +
                "priceWithoutCurrency=" + priceWithoutCurrency + ", " +
                "priceCurrencyCode=" + priceCurrencyCode +
                ")"
    }

    /**
     * The constructor takes priceWithoutCurrency first, unlike the field order, so callers must
     * pass arguments in constructor order or the values land in the wrong fields.
     */
    init {
        this.productId = productId
        this.price = price
        this.priceWithoutCurrency = priceWithoutCurrency
        this.priceCurrencyCode = priceCurrencyCode
    }
}
