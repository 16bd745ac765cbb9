/*
 * Lifecycle Observer that passes each value to a StatusForwarderA, which casts it and calls a
 * StatusHandler.
 */
package ads.manager

import androidx.lifecycle.Observer

internal class ReadyStateObserverE(
    private val onStateChange: StatusForwarderA
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onStateChange(value)
    }
}
