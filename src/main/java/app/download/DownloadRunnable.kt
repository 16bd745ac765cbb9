/*
 * Declares a runnable download task that exposes its DownloadInfo and can be prepared, terminated
 * and given a notifier, along with a listener for the download's lifecycle events.
 */
package app.download

import com.tonyodev.fetch2.database.DownloadInfo
import com.tonyodev.fetch2core.DownloadBlockInfo
import fetch.FetchError
import notifier.DownloadNotifier

interface DownloadRunnable : Runnable {
    fun terminate()
    fun setListener(listener: DownloadNotifier?)
    val downloadInfo: DownloadInfo
    fun prepare()

    /**
     * Lifecycle callbacks: start, progress with an ETA in milliseconds and bytes per second, block
     * changes and completions out of a total block count, errors with an optional exception, and
     * completion.
     */
    interface DownloadListener {
        val downloadInfo: DownloadInfo
        fun onStarted(download: DownloadInfo)
        fun onProgress(download: DownloadInfo, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
        fun onBlocksChanged(downloadInfo: DownloadInfo, downloadedBlocks: List<DownloadBlockInfo>, totalBlocks: Int)
        fun onError(downloadInfo: DownloadInfo, error: FetchError, throwable: Exception?)
        fun onBlockComplete(downloadInfo: DownloadInfo, downloadedBlock: DownloadBlockInfo, totalBlocks: Int)
        fun onCompleted(downloadInfo: DownloadInfo)
    }
}
