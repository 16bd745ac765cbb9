package app.downloadsound

import android.util.Log
import com.tonyodev.fetch2.Download
import downloadevents.DownloadEventListener
import downloadevents.DownloadFailure

class DownloadSoundListener : DownloadEventListener() {

    override fun onCompleted(download: Download) {
        // A download with no registered callback completes silently.
        val callback = CallbackRegistry.callbacks[download.id]
        if (callback != null) {
            Log.d("downloadsound", "onCompleted: " + callback)
            callback.onSuccess() // Call success callback
        }
    }


    /**
     * Failures are only logged; no registered callback is called.
     */
    override fun onError(download: Download, error: DownloadFailure, throwable: Throwable?) {

        Log.d("downloadsound", "onError: " + download.b0() + ", error = " + error.throwable?.message)
        error.throwable?.printStackTrace()


    }
}
