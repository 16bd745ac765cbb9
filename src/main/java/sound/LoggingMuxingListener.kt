/*
 * Logs each muxing event under the "Muxing" tag and then forwards it to an optional
 * MuxingResultCallback. The callback is stored as its MuxingListener interface, so a null delegate
 * simply drops the events after logging.
 */
package sound

import android.util.Log
import ffmpeg.MuxingListener

internal class LoggingMuxingListener(delegate: MuxingResultCallback?) : MuxingListener {
    private val delegate: MuxingListener? = delegate

    override fun onSuccess() {
        Log.d("Muxing", "onSuccess: ")
        delegate?.onSuccess()
    }

    override fun onFailure() {
        Log.d("Muxing", "onFailure: ")
        delegate?.onFailure()
    }

    override fun onProgress(progress: Float) {
        Log.d("Muxing", "onProgress: $progress")
        delegate?.onProgress(progress)
    }
}
