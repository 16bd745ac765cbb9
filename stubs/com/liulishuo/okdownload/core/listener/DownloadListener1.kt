// Stand-in for OkDownload's DownloadListener1: progress as offset of total length, and the task's end.
package com.liulishuo.okdownload.core.listener

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause

abstract class DownloadListener1 {
    abstract fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long)

    abstract fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?)
}
