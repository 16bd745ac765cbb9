// Stand-in for Play Billing (com.android.billingclient.api.BillingClient): a local store with no payment.
// Product details come from products.json beside this file; nothing is owned, a launched purchase ends
// as cancelled, and only a test's own call (recordTestPurchase) records a purchase. Answers arrive on the
// main looper, as the library's do.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.File

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * enablePendingPurchases keeps nothing, and build checks only the listener, whereas the
         * library's build throws when pending purchases were not enabled.
         */
        fun build() = BillingClient(checkNotNull(listener) { "a PurchasesUpdatedListener is required" })
    }

    var isReady = false
        private set
    private var stateListener: BillingClientStateListener? = null

    /**
     * Setup always finishes with OK here, one main-looper turn later; the library can also report
     * failures such as billing being unavailable.
     */
    fun startConnection(listener: BillingClientStateListener) = post {
        isReady = true
        stateListener = listener
        clients.add(this)
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
        clients.remove(this)
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.productList.mapNotNull { p ->
            catalog.firstOrNull { it.productId == p.productId && it.productType == p.productType }
        }
        post { listener.onProductDetailsResponse(result(), if (isReady) found else emptyList()) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val found = owned.filter { it.productType == params.productType }
        post { listener.onQueryPurchasesResponse(result(), if (isReady) found else emptyList()) }
    }

    /** Checks the flow names a known product (and, for a subscription, one of its offers); the user then cancels. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val valid = params.productDetailsParamsList.isNotEmpty() && params.productDetailsParamsList.all { p ->
            p.productDetails in catalog && if (p.productDetails.productType == ProductType.SUBS)
                p.productDetails.subscriptionOfferDetails.orEmpty().any { it.offerToken == p.offerToken }
            else p.offerToken == null
        }
        val launched = if (!isReady) result() else if (valid) BillingResult(BillingResponseCode.OK)
        else BillingResult(BillingResponseCode.DEVELOPER_ERROR, "unknown product or offer token")
        val end = if (launched.responseCode == BillingResponseCode.OK) BillingResult(BillingResponseCode.USER_CANCELED) else launched
        post { listener.onPurchasesUpdated(end, null) }
        return launched
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = owned.firstOrNull { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        post {
            listener.onAcknowledgePurchaseResponse(
                if (purchase != null) result() else BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
            )
        }
    }

    private fun result() = if (isReady) BillingResult(BillingResponseCode.OK)
    else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")

    companion object {
        private val owned = ArrayList<Purchase>()
        private val clients = LinkedHashSet<BillingClient>()
        // The catalog is read once, from a path relative to the working directory, so a missing
        // products.json leaves every query empty; the library gets details from the store instead.
        private val catalog: List<ProductDetails> by lazy { readCatalog(File("stubs/com/android/billingclient/api/products.json")) }

        // The context is ignored here.
        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Test hook: the account buys [productId]; connected clients hear of it through their listener. */
        @JvmStatic
        fun recordTestPurchase(productId: String) {
            val type = catalog.first { it.productId == productId }.productType
            val purchase = Purchase(listOf(productId), "token-$productId-${owned.size}", 1, type)
            owned.add(purchase)
            clients.forEach { c -> post { c.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase)) } }
        }

        /** Test hook: the store's service drops every connection, as when the store app is stopped. */
        @JvmStatic
        fun dropTestConnections() {
            clients.toList().forEach { c ->
                c.endConnection()
                post { c.stateListener?.onBillingServiceDisconnected() }
            }
        }

        /** Test hook: forgets recorded purchases and connected clients. */
        @JvmStatic
        fun resetTestStore() {
            owned.clear()
            clients.clear()
        }

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }

        private fun readCatalog(file: File): List<ProductDetails> {
            if (!file.exists()) return emptyList()
            val products = JSONObject(file.readText()).getJSONArray("products")
            return (0 until products.length()).map { i ->
                val p = products.getJSONObject(i)
                val id = p.getString("productId")
                val type = p.getString("type")
                val once = p.optJSONObject("oneTime")?.let {
                    ProductDetails.OneTimePurchaseOfferDetails(it.getString("formattedPrice"), it.getLong("micros"), it.getString("currency"))
                }
                val offers = p.optJSONArray("offers")?.let { arr ->
                    (0 until arr.length()).map { j ->
                        val o = arr.getJSONObject(j)
                        val basePlanId = o.getString("basePlanId")
                        val offerId = if (o.has("offerId")) o.getString("offerId") else null
                        val tags = o.getJSONArray("tags").let { t -> (0 until t.length()).map { t.getString(it) } }
                        val phases = o.getJSONArray("phases").let { ph ->
                            (0 until ph.length()).map {
                                val x = ph.getJSONObject(it)
                                ProductDetails.PricingPhase(x.getString("formattedPrice"), x.getLong("micros"),
                                    x.getString("currency"), x.getString("period"), x.getInt("recurrence"))
                            }
                        }
                        // Offer tokens are built from the ids here, so base plan monthly of
                        // product pro with no offer id gives pro:monthly:, where the store hands
                        // out opaque tokens.
                        ProductDetails.SubscriptionOfferDetails(basePlanId, offerId, "$id:$basePlanId:${offerId ?: ""}",
                            tags, ProductDetails.PricingPhases(phases))
                    }
                }
                ProductDetails(id, type, once, offers)
            }
        }
    }
}
