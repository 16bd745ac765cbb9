/*
 * Fetch listener that, when a download completes, runs the success callback registered in
 * CallbackRegistry under that download's id. On error it only logs the headers and prints the
 * error's throwable.
 */
package app.downloadsound

import android.util.Log
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error

class DownloadSoundListener : AbstractFetchListener() {

    override fun onCompleted(download: Download) {
        val callback = CallbackRegistry.callbacks[download.id]
        // A completed download with no registered id finishes without any callback.
        if (callback != null) {
            Log.d("downloadsound", "onCompleted: " + callback)
            callback.onSuccess() // Call success callback
        }
    }


    override fun onError(download: Download, error: Error, throwable: Throwable?) {

        Log.d("downloadsound", "onError: " + download.headers + ", error = " + error.throwable?.message)
        error.throwable?.printStackTrace()


    }
}
