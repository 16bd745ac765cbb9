/*
 * Lifecycle Observer that passes each value to a StatusForwarderB, which casts it and calls a
 * StatusHandler.
 */
package ads.manager

import androidx.lifecycle.Observer

internal class ReadyStateObserverF(
    private val onStateChange: StatusForwarderB
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onStateChange(value)
    }
}
