package app.downloadsound

import android.net.Uri
import android.os.SystemClock
import java.io.File
import java.net.UnknownHostException
import java.util.Collections
import na.DownloadManager
import na.b_2

object DownloadLauncher {

    fun startDownloads(
        downloadPath: List<String>,
        urls: List<String>,
        onSuccess: (String, String) -> Unit

    ) {
        // Failures and progress are discarded, so only onSuccess reaches the caller.
        val onFailure = IgnoreStringAction
        val onProgress = IgnoreProgressAction

        val downloads = ArrayList<b_2>()
        // urls must be at least as long as downloadPath, or the indexing throws. Entries whose url
        // doesn't start with "http" (which also matches "https") are dropped and get no task.
        val urlSet = downloadPath.mapIndexedNotNull { i, _ ->
            if (urls[i].startsWith("http")) {
                b_2(
                    urls[i],
                    Uri.fromFile(File(downloadPath[i])),
                    8192,
                    32768,
                    100,
                    true
                )
            } else null
        }

        downloads.addAll(urlSet)

        val tasks = downloads.toTypedArray()
        val callbacks = DownloadCallbacks(onSuccess, onFailure, onProgress)
        for (task in tasks) {
            task.listener = callbacks
        }

        val dispatcher = DownloadManager.instance().dispatcher
        // The counter is raised before the dispatcher lock is taken and lowered after it is
        // released.
        dispatcher.activeEnqueueCount.incrementAndGet()
        synchronized(dispatcher) {
            SystemClock.uptimeMillis()
            val taskList = ArrayList<b_2>()
            Collections.addAll(taskList, *tasks)
            // Sorting is skipped for a single task, since it can't change the order.
            if (taskList.size > 1) {
                Collections.sort(taskList)
            }
            // Ready-queue size is captured so the queue is re-sorted only if this batch added
            // tasks.
            val readySize = dispatcher.readyTasks.size
            try {
                // If this throws UnknownHostException, the loop never runs and the whole batch is
                // reported as failed.
                DownloadManager.instance().strategy.checkNetwork()
                val completed = ArrayList<b_2>()
                val conflicts = ArrayList<b_2>()
                val busyFiles = ArrayList<b_2>()
                for (task in taskList) {
                    // Skip tasks that are already done or clash with a queued or running task
                    if (dispatcher.isAlreadyCompleted(task, completed) ||
                        dispatcher.hasConflict(task, dispatcher.readyTasks, conflicts, busyFiles) ||
                        dispatcher.hasConflict(task, dispatcher.runningTasks, conflicts, busyFiles) ||
                        dispatcher.hasConflict(task, dispatcher.runningSyncTasks, conflicts, busyFiles)
                    ) {
                        continue
                    }
                    dispatcher.enqueueTask(task)
                }
                // Skipped tasks are reported together after the loop, split into the completed,
                // conflict and busy-file lists.
                DownloadManager.instance().taskCallbacks.onTasksEnded(completed, conflicts, busyFiles)
            } catch (e: UnknownHostException) {
                val failed = ArrayList<b_2>(taskList)
                DownloadManager.instance().taskCallbacks.onTasksFailed(failed, e)
            }
            if (readySize != dispatcher.readyTasks.size) {
                Collections.sort(dispatcher.readyTasks)
            }
            SystemClock.uptimeMillis()
        }
        dispatcher.activeEnqueueCount.decrementAndGet()
    }
}
