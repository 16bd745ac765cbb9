/*
 * Highlights the delay tab that matches the given seconds and shows the delay as a label, for
 * example 3 becomes "3s".
 */
package com.master.timewarp.view.scan

import analytics.show

class DelayChangeObserver(
    private val owner: CameraControlFragment,
) : (Long) -> Unit {
    override fun invoke(delayTime: Long) = with(owner) {
        setTabSelected(binding.btDelay0s, delayTime == 0L)
        setTabSelected(binding.btDelay3s, delayTime == 3L)
        setTabSelected(binding.btDelay5s, delayTime == 5L)
        setTabSelected(binding.btDelay10s, delayTime == 10L)
        setTabSelected(binding.btDelay15s, delayTime == 15L)
        // Math.toIntExact throws ArithmeticException if the delay does not fit in an Int.
        val newTimer = Math.toIntExact(delayTime).toString() + "s"
        binding.tvDelayTime.show()
        binding.tvDelayTime.text = newTimer
    }
}
