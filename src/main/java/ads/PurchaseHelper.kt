/*
 * Holds the ad-removal purchase flag as a state flow seeded from AdsConfig.defaultValue. Writers
 * launch on this object's Default-dispatcher scope, and isPurchased reads the current value.
 */
package ads

import config.AdsConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object PurchaseHelper : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    val isPurchasedState = MutableStateFlow(AdsConfig.defaultValue)
    val isPurchasedFlow = isPurchasedState.asStateFlow()

    @JvmStatic
    fun isPurchased(): Boolean = isPurchasedState.value
}
