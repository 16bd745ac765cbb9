/*
 * Lifecycle Observer that passes each value unchanged to a StatusListenerA, which casts it to
 * InterstitialAds.Status.
 */
package ads.manager

import androidx.lifecycle.Observer

internal class ReadyStateObserverC(
    private val onStateChange: StatusListenerA
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onStateChange(value)
    }
}
