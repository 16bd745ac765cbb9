/*
 * Queue of downloads that can be checked by id or download, cancelled wholesale and closed.
 */
package app.download

import com.tonyodev.fetch2.Download
import java.io.Closeable

interface DownloadQueue : Closeable {
    fun containsId(id: Int): Boolean
    fun isEmpty(): Boolean
    fun cancelAll()
    fun containsDownload(download: Download): Boolean
}
