/*
 * Resets the duration label to zero elapsed, passing the total times 1000 to formatDuration.
 */
package com.master.timewarp.view.scan

import analytics.formatDuration

class DurationTextUpdater(
    private val owner: CameraControlFragment,
    private val duration: Int
) {
    operator fun invoke() = with(owner) {
        binding.tvDuration.text = "00 : 00 / " + formatDuration(duration * 1000L)
    }
}
