/*
 * Completes a recording stop on GPUViewModel, and only while isStopping is set. Unless the step
 * was skipped, the music file becomes the watermark file. The timer then moves to FINISHED, the
 * result is published, and isStopping and isDetecting are cleared.
 */
package app.scan.viewmodel

import analytics.consumeValue
import com.master.timewarp.view.scan.GPUViewModel

internal class RecordingStopCallback(private val state: GPUViewModel) : (Boolean) -> Unit {
    override fun invoke(skipped: Boolean) {
        if (state.isStopping) {
            if (!skipped) {
                state.watermarkFile = state.musicFile
            }
            state.scanState.consumeValue(SetFinishedState)
            if (state.isStopping) {
                state.publishResult()
            }
            state.isStopping = false
            state.isDetecting = false
        }
    }
}
