/*
 * Lifecycle Observer that passes each value unchanged to a StatusListenerB, which casts it to
 * InterstitialAds.Status.
 */
package ads.manager

import androidx.lifecycle.Observer

internal class ReadyStateObserverD(
    private val onStateChange: StatusListenerB
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onStateChange(value)
    }
}
