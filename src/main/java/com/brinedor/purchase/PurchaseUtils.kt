/*
 * Exposes static entry points that add product ids and listeners to the shared BillingState, start
 * purchase flows and read back prices and owned status. Each method works through BillingState and
 * getInstance(). Ids added here go into the shared id lists, and lookups read the shared
 * productDetailsMap, purchaseItems and oneTimeProducts maps. The add methods depend on connection
 * state: before the billing client is ready they only call startConnection, and after that they
 * call queryProducts and block the calling thread in runBlocking. Price and lookup methods find an
 * id only once those maps hold it, and otherwise return an empty string, 0f or throw.
 */
package com.brinedor.purchase

import android.app.Activity
import android.util.Log
import androidx.annotation.Keep
import ki.AddAllSubsAndProductCont
import ki.AddConsumableProductIdCont
import ki.AddSubscriptionIdCont
import ki.BillingState
import billing3.toProductInfo
import com.android.billingclient.api.BillingFlowParams
import com.google.ads.pro.purchase.PurchaseUpdateListener
import kotlinx.coroutines.runBlocking
import subscription.BasePlanSubscription
import subscription.OfferSubscription
import subscription.OneTimeProduct

@Keep
object PurchaseUtils {

    /**
     * Appends each list to its matching shared id list before checking readiness, so the ids are
     * kept even when only a connection is started. All three lists default to empty, so a caller
     * may pass any subset.
     */
    @JvmStatic
    fun addSubscriptionAndProduct(
        listSubscriptionId: List<String> = listOf(),
        listOnetimeProductId: List<String> = listOf(),
        listConsumableProductId: List<String> = listOf()
    ) {
        BillingState.apply {
            getInstance().apply {
                subscriptionIds.addAll(listSubscriptionId)
                oneTimeProductIds.addAll(listOnetimeProductId)
                consumableIds.addAll(listConsumableProductId)
                // Before the client is ready this only starts the connection. Once connected,
                // queryProducts runs and the call waits in runBlocking. Unlike the single-list
                // methods, empty lists still reach this step.
                if (!billingClient.isReady) {
                    startConnection()
                } else {
                    queryProducts()
                    runBlocking { AddAllSubsAndProductCont(this@apply)() }
                }
            }
        }
    }

    /**
     * An empty list returns at once without touching state or the connection. Otherwise the ids
     * are appended, and the call either starts the connection or queries and then blocks in
     * runBlocking until AddSubscriptionIdCont finishes. That blocks the calling thread, including
     * the main thread.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun addSubscriptionId(listId: List<String>) {
        BillingState.apply {
            getInstance().apply {
                if (listId.isNotEmpty()) {
                    subscriptionIds.addAll(listId)
                    if (!billingClient.isReady) {
                        startConnection()
                    } else {
                        queryProducts()
                        runBlocking { AddSubscriptionIdCont(this@apply)() }
                    }
                }
            }
        }
    }

    /**
     * Passes the list unchanged to addOneTimeProducts, with no empty-list or readiness check of
     * its own.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun addOneTimeProductId(listId: List<String>) {
        BillingState.apply {
            getInstance().apply {
                addOneTimeProducts(listId)
            }
        }
    }

    /**
     * The listener is stored even when ready is already true and it runs at once on the calling
     * thread. It therefore stays in callbacks after that immediate call.
     */
    @JvmStatic
    fun addInitBillingFinishListener(listener: () -> (Unit)) {
        BillingState.apply {
            callbacks.add(listener)
            if (ready) {
                listener()
            }
        }
    }

    /**
     * Listeners only accumulate, because nothing in this object removes one, so each registered
     * listener stays referenced by the shared list.
     */
    @JvmStatic
    fun addPurchaseUpdateListener(listener: PurchaseUpdateListener) {
        BillingState.apply {
            getInstance().apply {
                purchaseUpdateListeners.add(listener)
            }
        }
    }

    /**
     * Follows the same steps as addSubscriptionId, but for consumableIds and with
     * AddConsumableProductIdCont run inside the blocking call.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun addConsumableId(listId: List<String>) {
        BillingState.apply {
            getInstance().apply {
                if (listId.isNotEmpty()) {
                    consumableIds.addAll(listId)
                    if (!billingClient.isReady) {
                        startConnection()
                    } else {
                        queryProducts()
                        runBlocking { AddConsumableProductIdCont(this@apply)() }
                    }
                }
            }
        }
    }

    /**
     * Only appends to removeAdsIds. It neither starts a connection nor runs a query, so it takes
     * effect whenever the shared state next uses that list.
     */
    @JvmStatic
    fun setListRemoveAdsId(list: List<String>) {
        BillingState.apply {
            getInstance().apply {
                removeAdsIds.addAll(list)
            }
        }
    }

    /**
     * The result is whatever BillingState.hasOwnedProducts() returns at the moment of the call.
     */
    @JvmStatic
    fun isRemoveAds() = BillingState.hasOwnedProducts()

    /**
     * Runs exactly one of the two callbacks, synchronously, based on owned status at call time.
     * Neither callback is stored, so later purchases do not trigger them.
     */
    @JvmStatic
    fun setActionPurchase(actionSuccess: () -> Unit, actionFailed: () -> Unit) {
        if (BillingState.hasOwnedProducts()) {
            actionSuccess()
        } else {
            actionFailed()
        }
    }


    /**
     * Buy
     * @param activity require
     * @param id id can be id of subscription's offer or basePlan or one-time product
     */
    @JvmStatic
    fun buy(activity: Activity, id: String) {
        BillingState.apply {
            getInstance().apply {
                // Lookup order: an id found directly in productDetailsMap is bought without an
                // offer token. Otherwise the id is treated as a base plan or offer key in
                // purchaseItems, whose productId leads back to the parent product's details.
                val productDetail = productDetailsMap[id]
                if (productDetail != null) {
                    val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetail)
                    val productDetailsParamsList =
                        listOf(
                            builder.build()
                        )

                    val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                } else {
                    val model = purchaseItems[id]

                    if (model != null) {
                        // The !! requires the parent product's details to be in productDetailsMap.
                        // If they are missing, this throws NullPointerException instead of
                        // logging.
                        val subProductDetail = productDetailsMap[model.productId]!!
                        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(subProductDetail)
                        // The item's token is passed as the offer token, which selects the base plan
                        // or offer inside the product.
                        builder.setOfferToken(model.token)
                        val productDetailsParamsList =
                            listOf(
                                builder.build()
                            )

                        val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                        billingClient.launchBillingFlow(activity, billingFlowParams)
                    } else {
                        // An unknown id only logs. No listener is notified and no exception
                        // reaches the caller.
                        Log.e(
                            "LOG_BRINEDOR",
                            "Can not find any basePlan or offer or oneTimeProduct that has id = $id. Please check your id again"
                        )
                    }
                }
            }
        }
    }

    /**
     * Scans purchaseItems for an exact key match and casts the value. An offer id matches the key
     * and then fails the cast with ClassCastException. No match throws NullPointerException.
     */
    @JvmStatic
    fun getBasePlan(basePlanId: String): BasePlanSubscription {
        BillingState.apply {
            getInstance().apply {
                purchaseItems.forEach {
                    if (it.key == basePlanId) {
                        return it.value as BasePlanSubscription
                    }
                }
                throw NullPointerException("Not found any basePlan that has id = $basePlanId. Maybe missing add subscription with ProxPurchase, or you need waiting more for ProxPurchase's initiation")
            }
        }

    }

    /**
     * Uses the same scan as getBasePlan but casts to OfferSubscription, so passing a base plan id
     * throws ClassCastException.
     */
    @JvmStatic
    fun getOffer(offerId: String): OfferSubscription {
        BillingState.apply {
            getInstance().apply {
                purchaseItems.forEach {
                    if (it.key == offerId) {
                        return it.value as OfferSubscription
                    }
                }
                throw NullPointerException("Not found any basePlan that has id = $offerId. Maybe missing add subscription with ProxPurchase, or you need waiting more for ProxPurchase's initiation")
            }
        }

    }

    /**
     * When details are missing, addOneTimeProducts is called for this single id and the map is
     * read a second time. When details exist but have no oneTimePurchaseOfferDetails, the method
     * throws at once.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun getOneTimeProduct(id: String): OneTimeProduct {
        BillingState.apply {
            getInstance().apply {
                var productDetail = productDetailsMap[id]
                if (productDetail == null) {
                    addOneTimeProducts(listOf(id))
                    productDetail = productDetailsMap[id]
                } else if (productDetail.oneTimePurchaseOfferDetails == null) {
                    throw NullPointerException("Not found product that has id = $id. Maybe missing add this subscription with ProxPurchase, or you need waiting more for ProxPurchase's initiation")
                }
                // If the second lookup still finds nothing, the !! throws NullPointerException.
                // Otherwise the offer details are converted using the product's own id.
                return productDetail?.oneTimePurchaseOfferDetails!!.toProductInfo(productDetail.productId)
            }
        }

    }

    /**
     * Returns the PurchaseUtils object itself.
     */
    @JvmStatic
    fun getInstance() = this

    /**
     * Checks oneTimeProducts first, then purchaseItems. Another item type, a null price value and
     * an unknown id all yield 0f, so a result of 0f does not distinguish a free item from a
     * missing one.
     */
    @JvmStatic
    fun getPriceWithoutCurrency(id: String): Float {
        BillingState.apply {
            getInstance().apply {
                val oneTimePriceWithoutCurrency = oneTimeProducts[id]?.priceWithoutCurrency

                if (oneTimePriceWithoutCurrency != null) {
                    return oneTimePriceWithoutCurrency
                }
                purchaseItems[id]?.run {
                    val priceWithoutCurrency = if (this is BasePlanSubscription) {
                        getPriceValue()
                    } else if (this is OfferSubscription) {
                        getPriceValue()
                    } else 0f
                    if (priceWithoutCurrency != null) {
                        return priceWithoutCurrency
                    }
                }
                return 0f
            }
        }

    }

    /**
     * Uses the same order as getPriceWithoutCurrency but returns the formatted string. Every miss
     * yields an empty string.
     */
    @JvmStatic
    fun getPrice(id: String): String {
        BillingState.apply {
            getInstance().apply {

                val oneTimePrice = oneTimeProducts[id]?.price

                if (oneTimePrice != null) {
                    return oneTimePrice
                }
                purchaseItems[id]?.run {
                    val price = if (this is BasePlanSubscription) {
                        this.getPrice()
                    } else if (this is OfferSubscription) {
                        this.getPrice()
                    } else ""
                    if (price != null) {
                        return price
                    }
                }
                return ""
            }
        }

    }

    /**
     * Only offers of a subscription have a discount price; any other id gives an empty string.
     */
    @JvmStatic
    fun getDiscountPrice(id: String): String {
        BillingState.apply {
            getInstance().apply {
                purchaseItems[id]?.run {
                    // For an offer, this returns the same string that getPrice returns, since both
                    // call OfferSubscription.getPrice.
                    val price = if (this is OfferSubscription) {
                        this.getPrice()
                    } else ""
                    if (price != null) {
                        return price
                    }
                }
                return ""
            }
        }

    }

    /**
     * This is to be used for basePlan and offer of subscription.
     */
    @JvmStatic
    fun getCurrency(id: String): String {
        BillingState.apply {
            getInstance().apply {
                // One-time products are checked before subscriptions, so their priceCurrencyCode
                // is returned here as well.
                oneTimeProducts[id]?.priceCurrencyCode?.run {
                    return this
                }
                purchaseItems[id]?.run {
                    if (this is BasePlanSubscription) {
                        return this.getCurrencyCode()
                    } else if (this is OfferSubscription) {
                        // An offer's currency is read from the base plan it belongs to, via
                        // getBasePlanSubscription.
                        return this.getBasePlanSubscription().getCurrencyCode()
                    }
                }
                return ""
            }
        }

    }

}
