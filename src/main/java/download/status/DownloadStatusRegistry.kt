/*
 * Keeps the latest list of downloads and splits it into one list per status. updateDownloads
 * replaces every list before it notifies anyone, so listeners read the new state. Notification is
 * posted as a Runnable through md.e.c rather than run in the caller.
 */
package download.status

import com.tonyodev.fetch2.Download
import hd.h_2
import hd.o_2
import app.download3.q_2

class DownloadStatusRegistry(namespace: String) {

    /**
     * Insertion-ordered, so listeners are called in the order they were added; the posted Runnable
     * locks this set while it iterates.
     */
    val listeners = LinkedHashSet<h_2>()

    @Volatile
    var downloads: List<Download> = emptyList()
    var queued: List<Download> = emptyList()
    var added: List<Download> = emptyList()
    var paused: List<Download> = emptyList()
    var downloading: List<Download> = emptyList()
    var completed: List<Download> = emptyList()
    var cancelled: List<Download> = emptyList()
    var failed: List<Download> = emptyList()
    var deleted: List<Download> = emptyList()
    var removed: List<Download> = emptyList()

    fun updateDownloads(downloads: List<Download>, updated: Download?, reason: q_2) {
        this.downloads = downloads

        queued = downloads.filter { it.status == o_2.QUEUED }
        added = downloads.filter { it.status == o_2.ADDED }
        paused = downloads.filter { it.status == o_2.PAUSED }
        downloading = downloads.filter { it.status == o_2.DOWNLOADING }
        completed = downloads.filter { it.status == o_2.COMPLETED }
        cancelled = downloads.filter { it.status == o_2.CANCELLED }
        failed = downloads.filter { it.status == o_2.FAILED }
        deleted = downloads.filter { it.status == o_2.DELETED }
        removed = downloads.filter { it.status == o_2.REMOVED }

        // Block-level updates only refresh the lists, and no listener hears about them.
        if (reason != q_2.DOWNLOAD_BLOCK_UPDATED) {

            md.e.c.post(object : Runnable {
                override fun run() {
                    synchronized(listeners) {
                        for (element in listeners) {
                            element.a()
                            // b() runs only when a specific download changed, after a() on the
                            // same listener.
                            if (updated != null) {
                                element.b()
                            }
                        }
                    }
                }
            })
        }
    }
}
