/*
 * Keeps DownloadRunnable entries by id in insertion order; clearing and removal both synchronize
 * on the public lock.
 */
package app.download

import java.util.LinkedHashMap

class DownloadRegistry(namespace: String) {
    @JvmField val lock = Any()
    @JvmField val downloadsById = LinkedHashMap<Int, DownloadRunnable>()

    fun clearAll() {
        synchronized(lock) { downloadsById.clear() }
    }

    fun removeById(id: Int) {
        synchronized(lock) { downloadsById.remove(id) }
    }
}
