// Stand-in for OkDownload (com.liulishuo.okdownload): a small working downloader (HTTP GET to a file)
// with the public calls the app makes. Callbacks arrive on the main thread, as OkDownload's do by default.
package com.liulishuo.okdownload

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class DownloadTask private constructor(
    val url: String,
    private val uri: Uri,
    private val readBufferSize: Int,
    private val flushBufferSize: Int,
    private val minIntervalMillisCallbackProcess: Int
) {
    val file: File? get() = uri.path?.let { File(it) }
    val filename: String? get() = file?.name

    class Builder(private val url: String, private val uri: Uri) {
        private var readBufferSize = 4096
        private var flushBufferSize = 16384
        private var minIntervalMillisCallbackProcess = 3000

        fun setReadBufferSize(size: Int) = apply { readBufferSize = size }
        fun setFlushBufferSize(size: Int) = apply { flushBufferSize = size }
        fun setMinIntervalMillisCallbackProcess(millis: Int) = apply { minIntervalMillisCallbackProcess = millis }
        fun build() = DownloadTask(url, uri, readBufferSize, flushBufferSize, minIntervalMillisCallbackProcess)
    }

    /**
     * Unlike OkDownload, which can resume a broken download from stored breakpoint info, this stub
     * fetches the whole file with one GET each time and overwrites the target, and it tells the
     * listener only of progress and the end, never of a start, a connection or a retry.
     */
    private fun execute(listener: DownloadListener1) {
        try {
            val target = file ?: throw IOException("no file for $uri")
            target.parentFile?.mkdirs()
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
                val total = connection.contentLengthLong
                var done = 0L
                var lastCallback = 0L
                connection.inputStream.use { input ->
                    BufferedOutputStream(FileOutputStream(target), flushBufferSize).use { output ->
                        val buffer = ByteArray(readBufferSize)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val now = SystemClock.uptimeMillis()
                            if (now - lastCallback >= minIntervalMillisCallbackProcess) {
                                lastCallback = now
                                val offset = done
                                main.post { listener.progress(this, offset, total) }
                            }
                        }
                    }
                }
                main.post { listener.progress(this, done, total) }
            } finally {
                connection.disconnect()
            }
            main.post { listener.taskEnd(this, EndCause.COMPLETED, null) }
        } catch (e: Exception) {
            main.post { listener.taskEnd(this, EndCause.ERROR, e) }
        }
    }

    companion object {
        private val executor = Executors.newFixedThreadPool(5)
        private val main by lazy { Handler(Looper.getMainLooper()) }

        /** Starts every task in the background; the listener hears each one's progress and end. */
        @JvmStatic
        fun enqueue(tasks: Array<DownloadTask>, listener: DownloadListener1) {
            for (task in tasks) executor.execute { task.execute(listener) }
        }
    }
}
