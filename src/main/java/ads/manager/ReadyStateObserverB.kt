/*
 * Lifecycle Observer that passes each ready-status value unchanged to an
 * AdManager.StatusConsumerAlt, which observeAds uses for newly created ads.
 */
package ads.manager

import androidx.lifecycle.Observer

internal class ReadyStateObserverB(
    private val onStateChange: AdManager.StatusConsumerAlt
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onStateChange(value)
    }
}
