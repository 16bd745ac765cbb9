package download

import app.downloadsound.DownloadCallbacks
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener1

/**
 * Callbacks cast this listener to DownloadCallbacks, so subclasses must implement it or the cast
 * throws.
 */
abstract class DownloadListenerAdapter : DownloadListener1() {

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        val callbacks = this as DownloadCallbacks
        // Only COMPLETED reports success; every other cause goes to onFailure.
        if (cause == EndCause.COMPLETED) {
            callbacks.onSuccess(task.filename!!, task.file!!.absolutePath)
        } else {
            callbacks.onFailure(task.filename!!)
        }
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        val callbacks = this as DownloadCallbacks
        // The fraction is the offset over the total length, e.g. 250 over 1000 gives 0.25.
        if (totalLength > 0) callbacks.onProgress(task.filename!!, currentOffset.toFloat() / totalLength)
    }
}
