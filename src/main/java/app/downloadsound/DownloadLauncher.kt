/*
 * Builds an okdownload task for each local path whose paired url starts with "http", then enqueues
 * them all under one listener. That listener gets the caller's success lambda and no-op failure
 * and progress handlers. Each task uses fixed buffer sizes and a 100 ms progress callback
 * interval.
 */
package app.downloadsound

import android.net.Uri
import com.liulishuo.okdownload.DownloadTask
import java.io.File

object DownloadLauncher {

    fun startDownloads(
        downloadPath: List<String>,
        urls: List<String>,
        onSuccess: (String, String) -> Unit

    ) {
        val onFailure = IgnoreStringAction
        val onProgress = IgnoreProgressAction

        val downloads = ArrayList<DownloadTask>()
        // Walks downloadPath's indices and reads urls at the same index, so urls must be at least
        // as long. For example, two paths whose urls start with "http" and "ftp" yield one task.
        val urlSet = downloadPath.mapIndexedNotNull { i, _ ->
            if (urls[i].startsWith("http")) {
                DownloadTask.Builder(urls[i], Uri.fromFile(File(downloadPath[i])))
                    .setReadBufferSize(8192)
                    .setFlushBufferSize(32768)
                    .setMinIntervalMillisCallbackProcess(100)
                    .build()
            } else null
        }

        downloads.addAll(urlSet)

        val tasks = downloads.toTypedArray()
        val callbacks = DownloadCallbacks(onSuccess, onFailure, onProgress)
        DownloadTask.enqueue(tasks, callbacks)
    }
}
