/*
 * Starts camera recording. It installs a capture callback on the preview, sizes the encoder from
 * the preview view and, only if the encoder is not yet started, posts an EncoderStarter with the
 * record file's path. When the preview delivers a capture, CaptureCallback clears loading, marks
 * the view model as stopping, fades the views and calls the encoder's onCaptureReady.
 */
package app.scan.viewmodel

import android.graphics.Bitmap
import android.os.Handler
import com.master.timewarp.view.scan.GPUCameraActivity
import analytics.consumeValue
import app.camera.EncoderStarter

internal class StartCaptureCoroutine(private val activity: GPUCameraActivity) {

    suspend operator fun invoke() {
        val enc = activity.cameraRecorder
        if (enc != null) {
            activity.binding.previewFilter.callback = CaptureCallback(activity)
            var width = (activity.binding.previewFilter.width / 1.5f).toInt()
            var height = (activity.binding.previewFilter.height / 1.5f).toInt()
            // Both sizes are rounded down to even numbers. For example, a 1080x2201 preview
            // divided by 1.5 gives 720x1467, which becomes 720x1466.
            width = width / 2 * 2
            height = height / 2 * 2
            enc.height = height
            enc.width = width
            enc.soundPlaying = activity.soundPlaying
            val outputFile = activity.cameraViewModel.recordFile
            if (!enc.isStarted) {
                // Handler() binds to the calling thread's Looper, so the starter runs later on
                // that thread.
                Handler().post(
                    EncoderStarter(
                        enc,
                        outputFile.absolutePath
                    )
                )
                // isStarted is set right after posting, so a second call before the starter runs
                // does not post another one.
                enc.isStarted = true
            }
        }

    }

    internal class CaptureCallback(private val activity: GPUCameraActivity) : (Bitmap?) -> Unit {
        override fun invoke(bitmap: Bitmap?) {
            val viewModel = activity.cameraViewModel
            viewModel.scanState.consumeValue(ClearLoadingAction)
            viewModel.isSearching = false
            // isSearching is cleared and isStopping is set. RecordingStopCallback acts only while
            // isStopping is true.
            viewModel.isStopping = true
            activity.cameraViewModel.scanState.consumeValue(FadeViews)
            val enc = activity.cameraRecorder
            if (enc != null) {
                enc.onCaptureReady()
            }
        }
    }
}
