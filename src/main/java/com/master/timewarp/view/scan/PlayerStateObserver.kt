package com.master.timewarp.view.scan

import androidx.lifecycle.lifecycleScope
import app.overlay.TimerState
import app.scan.viewmodel.StartCaptureCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerStateObserver(
    private val activity: GPUCameraActivity
) : (TimerState) -> Unit {
    override fun invoke(timerState: TimerState) {
        val ready = when (timerState) {
            TimerState.START, TimerState.RUNNING -> true
            else -> false
        }
        // Outside START and RUNNING, the player is stopped, rewound to 0 ms and prepared without
        // autoplay. Player errors are printed and swallowed so the state handling below still
        // runs.
        if (!ready) {
            try {
                activity.exoPlayer.stop()
                activity.exoPlayer.seekTo(activity.exoPlayer.currentMediaItemIndex, 0L)
                activity.exoPlayer.playWhenReady = false
                activity.exoPlayer.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        when (timerState) {
            TimerState.START -> {
                // Capture runs on the main dispatcher in the activity's lifecycleScope, so it is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = { StartCaptureCoroutine(activity)() }
                )
                try {
                    // Sound plays only when soundPlaying is set.
                    if (activity.soundPlaying) {
                        activity.exoPlayer.playWhenReady = true
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            TimerState.FINISHED -> {
                activity.binding.previewFilter.reset()
            }

            else -> Unit
        }
    }
}
