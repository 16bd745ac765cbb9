/*
 * Turns MuxingListener events into a single boolean callback: success gives true and failure gives
 * false. Progress is only logged and never reaches the lambda.
 */
package sound

import android.util.Log
import ffmpeg.MuxingListener

class MuxingResultCallback(private val onResult: (Boolean) -> Unit) : MuxingListener {
    override fun onSuccess() {
        Log.d("Muxing", "onSuccess: ")
        onResult(true)
    }

    override fun onFailure() {
        Log.d("Muxing", "onFailure: ")
        onResult(false)
    }

    override fun onProgress(progress: Float) {
        Log.d("Muxing", "onProgress: progress = $progress")
    }
}
