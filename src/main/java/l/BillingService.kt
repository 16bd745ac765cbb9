/*
 * Keeps a Play Billing connection and copies the store into maps: product ids registered in the id
 * sets are queried for details and turned into base-plan, offer and one-time entries, while owned
 * purchases fill purchasedIds, are acknowledged and are saved to preferences. initializeBilling
 * must run first, because it creates the preferences and the client and then calls
 * startConnection. A successful setup loads products, then purchases, then calls onInitFinished,
 * all in one coroutine, so the maps are filled before that callback runs. Purchase results reach
 * onPurchasesUpdated, which passes them to a copy of purchaseUpdateListeners.
 */
package l

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import billing3.toProductInfo
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.ads.pro.purchase.PurchaseUpdateListener
import ki.RetryConnectionCont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscription.BasePlanSubscription
import subscription.OfferSubscription
import subscription.OneTimeProduct
import subscription.PricingPhase
import subscription.PurchaseItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds the registered product ids, their details from Play Billing, and the ids the user owns;
 * tells the [purchaseUpdateListeners] of every purchase result.
 */
class BillingService private constructor() : PurchasesUpdatedListener {
    companion object {
        /**
         * The single shared instance, created on the first read of this lazy value, since the
         * constructor is private.
         */
        val lazyInstance: Lazy<BillingService> = lazy { BillingService() }
        /**
         * retryCount must be below this for a failed or lost connection to launch another retry.
         */
        private const val MAX_RETRY = 3
        /**
         * Preference key under which own() saves the owned ids as a string set.
         */
        private const val KEY_PURCHASED = "billing_purchased_ids"
    }

    /**
     * Uses the main dispatcher, so the loads, the listener calls and onInitFinished resume on the
     * main thread after each suspended store query.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var prefs: SharedPreferences? = null
    /**
     * Set while a startConnection call waits for its setup result, so a second call during that
     * time returns at once.
     */
    private var connecting = false

    lateinit var billingClient: BillingClient
    var onInitFinished: () -> Unit = {}
    /**
     * Becomes true only after loadPurchases has refilled purchasedIds; a disconnect sets it back
     * to false.
     */
    var isReady = false
    var retryCount = 0

    val subscriptionIds = LinkedHashSet<String>()
    val oneTimeProductIds = LinkedHashSet<String>()
    val consumableIds = LinkedHashSet<String>()
    val removeAdsIds = LinkedHashSet<String>()
    val purchaseUpdateListeners = ArrayList<PurchaseUpdateListener>()

    val productDetailsMap = HashMap<String, ProductDetails>()
    val purchaseItems = HashMap<String, PurchaseItem>()
    val oneTimeProducts = HashMap<String, OneTimeProduct>()
    val purchasedIds = LinkedHashSet<String>()

    /** Owned ids as last known, kept across runs for the time before billing answers. */
    val cachedPurchasedIds: Set<String>
        get() = prefs?.getStringSet(KEY_PURCHASED, null) ?: emptySet()

    /**
     * Order matters here. The preferences come first, so cachedPurchasedIds and own() have
     * somewhere to read and write. An existing client's connection is ended before it is replaced.
     * A second call resets readiness and the owned ids.
     */
    fun initializeBilling(application: Application) {
        prefs = application.getSharedPreferences("prox_share_preference", Context.MODE_PRIVATE)
        isReady = false
        connecting = false
        purchasedIds.clear()
        if (::billingClient.isInitialized) billingClient.endConnection()
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
        startConnection()
    }

    fun startConnection() {
        if (connecting) return
        connecting = true
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connecting = false
                // An OK result resets the retry counter and runs the load sequence; any other code
                // counts as a failed setup.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    retryCount = 0
                    scope.launch {
                        loadProducts()
                        loadPurchases()
                        onInitFinished()
                    }
                } else {
                    retry()
                }
            }

            override fun onBillingServiceDisconnected() {
                connecting = false
                isReady = false
                retry()
            }
        })
    }

    private fun retry() {
        // Launches RetryConnectionCont on this service only while retryCount is under 3; at 3 or
        // more the failure stays as it is.
        if (retryCount < MAX_RETRY) scope.launch { RetryConnectionCont(this@BillingService)() }
    }

    fun queryProducts() {
        scope.launch { loadProducts() }
    }

    /** Reads products and owned purchases again; nothing to do until the client is connected. */
    fun refresh() {
        if (!::billingClient.isInitialized || !billingClient.isReady) return
        scope.launch {
            loadProducts()
            loadPurchases()
        }
    }

    /**
     * Needs initializeBilling to have run, since billingClient is read here. Repeated ids fold
     * into the set. When the client is not connected, the setup path loads the new ids; otherwise
     * they are queried now.
     */
    fun addOneTimeProducts(listId: List<String>) {
        if (listId.isEmpty()) return
        oneTimeProductIds.addAll(listId)
        if (!billingClient.isReady) startConnection() else queryProducts()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Copied first, so a listener that adds or removes itself during the callbacks does not
        // disturb the loop.
        val listeners = purchaseUpdateListeners.toList()
        when (billingResult.responseCode) {
            // Only PURCHASED entries count, and a null list gives no events. These entries are
            // owned (acknowledged and saved) before listeners hear of them. Each product id gives
            // one success event, typed SUBS when it is a registered subscription id and INAPP
            // otherwise.
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .also { own(it) }
                .forEach { purchase ->
                    purchase.products.forEach { id ->
                        val type = if (id in subscriptionIds) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
                        val model = com.google.ads.pro.purchase.model.Purchase(id, type, purchase.quantity)
                        listeners.forEach { it.onPurchaseSuccess(model) }
                    }
                }
            // A cancel reaches listeners as its own call; every other code is a failure carrying
            // the code and the debug message.
            BillingClient.BillingResponseCode.USER_CANCELED -> listeners.forEach { it.onUserCancelBilling() }
            else -> listeners.forEach { it.onPurchaseFailure(billingResult.responseCode, billingResult.debugMessage) }
        }
    }

    private suspend fun loadProducts() {
        // Subscriptions are queried under SUBS, and one-time and consumable ids together under
        // INAPP. The two lists are joined and each entry is added; nothing here clears entries
        // from earlier loads.
        val details = queryDetails(BillingClient.ProductType.SUBS, subscriptionIds) +
                queryDetails(BillingClient.ProductType.INAPP, oneTimeProductIds + consumableIds)
        details.forEach { addDetails(it) }
    }

    private suspend fun loadPurchases() {
        val owned = (queryPurchases(BillingClient.ProductType.SUBS) + queryPurchases(BillingClient.ProductType.INAPP))
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Cleared first so ids that are no longer owned drop out; own() then refills the set and
        // overwrites the saved copy.
        purchasedIds.clear()
        own(owned)
        // Set only after the owned ids are in, so a reader who sees isReady also sees the current
        // ownership.
        isReady = true
        val listeners = purchaseUpdateListeners.toList()
        // Each owned product id is reported to every listener, so a purchase with two products
        // gives two calls per listener.
        owned.flatMap { it.products }.forEach { id -> listeners.forEach { it.onOwnedProduct(id) } }
    }

    /**
     * Adds each purchase's products and acknowledges any purchase not yet acknowledged, ignoring
     * the result. The saved set is then overwritten, so it matches purchasedIds after every call.
     */
    private fun own(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            purchasedIds.addAll(purchase.products)
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) {}
            }
        }
        prefs?.edit()?.putStringSet(KEY_PURCHASED, HashSet(purchasedIds))?.apply()
    }

    /** A base plan is kept under its id, an offer under its own id; both point at their product. */
    private fun addDetails(details: ProductDetails) {
        // Every product is kept by its id, and a product with a one-time offer also gets a
        // OneTimeProduct entry.
        productDetailsMap[details.productId] = details
        details.oneTimePurchaseOfferDetails?.let { oneTimeProducts[details.productId] = it.toProductInfo(details.productId) }
        val offers = details.subscriptionOfferDetails ?: return
        // First pass: entries without an offer id are base plans, priced by their last phase. For
        // example, a plan with phases [trial, monthly] is priced monthly.
        offers.filter { it.offerId == null }.forEach {
            purchaseItems[it.basePlanId] = BasePlanSubscription(it.basePlanId, ArrayList(it.offerTags),
                PricingPhase.PricingPhaseMapper.fromBillingPhase(it.pricingPhases.pricingPhaseList.last()),
                details.productId, it.offerToken)
        }
        // Second pass, run after every base plan is stored, so an offer finds its plan whatever
        // order the store lists them in; an offer whose base plan is absent is skipped.
        offers.forEach { offer ->
            val offerId = offer.offerId ?: return@forEach
            val basePlan = purchaseItems[offer.basePlanId] as? BasePlanSubscription ?: return@forEach
            // The phase that renews at the base plan's price is the base plan's own phase.
            val phases = offer.pricingPhases.pricingPhaseList.mapTo(ArrayList()) {
                if (it.recurrenceMode == 1 && it.priceAmountMicros == basePlan.getPricingPhase().priceAmountMicros) basePlan.getPricingPhase()
                else PricingPhase.PricingPhaseMapper.fromBillingPhase(it)
            }
            // An offer is stored in the same map as the base plans, keyed by its offer id, and
            // keeps its own token for purchase.
            purchaseItems[offerId] = OfferSubscription(offerId, basePlan, phases, details.productId, offer.offerToken)
        }
    }

    private suspend fun queryDetails(type: String, ids: Collection<String>): List<ProductDetails> {
        // An empty id collection returns an empty list without calling the store.
        if (ids.isEmpty()) return emptyList()
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // Turns the callback into a suspend result; the response code is ignored and the list is
        // returned as given.
        return suspendCoroutine { c -> billingClient.queryProductDetailsAsync(params) { _, list -> c.resume(list) } }
    }

    private suspend fun queryPurchases(type: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        // Same bridge for owned purchases of one product type; the response code is not checked.
        return suspendCoroutine { c -> billingClient.queryPurchasesAsync(params) { _, list -> c.resume(list) } }
    }
}
