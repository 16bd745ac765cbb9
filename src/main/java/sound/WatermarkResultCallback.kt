/*
 * Reports the outcome of a watermarking run as a boolean, with true on success and false on
 * failure. Its log messages name the watermark step, which sets them apart from muxing logs under
 * the same tag; progress is only logged.
 */
package sound

import android.util.Log
import ffmpeg.MuxingListener

class WatermarkResultCallback(
    private val onResult: (Boolean) -> Unit
) : MuxingListener {
    override fun onSuccess() {
        Log.d("Muxing", "onWatermarkSuccess: ")
        onResult(true)
    }

    override fun onFailure() {
        Log.d("Muxing", "onWatermarkFailure: ")
        onResult(false)
    }

    override fun onProgress(progress: Float) {
        Log.d("Muxing", "onWatermarkProgress: $progress")
    }
}
