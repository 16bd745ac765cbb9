/*
 * Lifecycle Observer that passes each ready-status value unchanged to an AdManager.StatusConsumer,
 * which observeAds uses for cached ads.
 */
package ads.manager

import androidx.lifecycle.Observer

internal class ReadyStateObserverA(
    private val onStateChange: AdManager.StatusConsumer
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onStateChange(value)
    }
}
