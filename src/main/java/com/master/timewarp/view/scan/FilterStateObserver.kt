/*
 * Drives the camera control screen from the recording timer state. START and RUNNING hide and
 * collapse the controls. START also shows the duration label, fades in the recording indicator and
 * stores the current filter style. FINISHING hides the controls and shows the loading area. IDLE
 * and FINISHED restore the controls and reset the duration label.
 */
package com.master.timewarp.view.scan

import analytics.formatDuration
import analytics.hide
import analytics.logDebug
import analytics.show
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.github.florent37.viewanimator.ViewAnimator
import app.overlay.TimerState
import filter.FilterDataRepository
import filter.LocalData

class FilterStateObserver(
    private val owner: CameraControlFragment
) : (TimerState) -> Unit {
    override fun invoke(timerState: TimerState) {
        Log.d("checkFilterState", "addFilterUiState: $timerState")
        val started = when (timerState) {
            TimerState.START, TimerState.RUNNING -> true
            else -> false
        }
        // Every state except START and RUNNING first hides the loading area, and the FINISHING
        // branch below then shows it again, so this step must come first.
        if (!started) {
            owner.binding.loadingArea.setVisibility(View.GONE)
        }
        when (timerState) {
            TimerState.START -> {
                owner.binding.tvDuration.show()
                logDebug("hideControl by start")
                owner.hideCameraControls()
                owner.collapseControlPanel()
                val recordButton = owner.binding.btStartFilter
                // The record button stays disabled for the 500 ms fade and is re-enabled when the
                // animation stops.
                ViewAnimator.animate(recordButton.ivRecording)
                    .alpha(0f, 1f)
                    .duration(500L)
                    .interpolator(DecelerateInterpolator())
                    .onStart { recordButton.isEnabled = false }
                    .onStop { recordButton.isEnabled = true }
                    .start()
                FilterDataRepository.saveStyleToRoom(owner.filterViewModel.filterState.value)
            }

            TimerState.FINISHING -> {
                owner.binding.tvDuration.hide()
                owner.binding.loadingArea.setVisibility(View.VISIBLE)
                logDebug("hideControl by finishing")
                owner.hideCameraControls()
            }

            TimerState.IDLE, TimerState.FINISHED -> {
                owner.showCameraControls()
                owner.binding.tvDuration.hide()
                // The label resets to zero elapsed out of the recorded length from LocalData,
                // times 1000.
                owner.binding.tvDuration.text =
                    "00 : 00 / " + formatDuration(LocalData.getTimeRecord() * 1000L)
                owner.binding.loadingArea.setVisibility(View.GONE)
            }

            TimerState.RUNNING -> {
                logDebug("hideControl by delay")
                owner.hideCameraControls()
                owner.collapseControlPanel()
            }

            else -> Unit
        }

    }
}
