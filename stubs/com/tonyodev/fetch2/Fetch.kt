// Stand-in for Fetch2 (com.tonyodev.fetch2): one engine per namespace holding the listeners the app adds.
package com.tonyodev.fetch2

interface Fetch {
    val fetchConfiguration: FetchConfiguration

    fun addListener(listener: FetchListener): Fetch

    object Impl {
        private val instances = HashMap<String, Fetch>()

        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = synchronized(instances) {
            instances.getOrPut(fetchConfiguration.namespace) { FetchImpl(fetchConfiguration) }
        }
    }
}

private class FetchImpl(override val fetchConfiguration: FetchConfiguration) : Fetch {
    val listeners = LinkedHashSet<FetchListener>()

    /**
     * Unlike Fetch2, this engine never downloads anything, so a listener added here is kept but
     * never called.
     */
    override fun addListener(listener: FetchListener): Fetch = apply { synchronized(listeners) { listeners.add(listener) } }
}

class FetchConfiguration private constructor(val namespace: String, val concurrentLimit: Int) {
    class Builder(@Suppress("unused") private val context: android.content.Context) {
        private var namespace = "LibGlobalFetchLib"
        private var concurrentLimit = 1

        fun setNamespace(namespace: String) = apply { this.namespace = namespace }
        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit }
        fun build() = FetchConfiguration(namespace, concurrentLimit)
    }
}

interface FetchListener {
    fun onCompleted(download: Download)

    fun onError(download: Download, error: Error, throwable: Throwable?)
}

/** Listener with every callback optional. */
abstract class AbstractFetchListener : FetchListener {
    override fun onCompleted(download: Download) {}

    override fun onError(download: Download, error: Error, throwable: Throwable?) {}
}

interface Download {
    val id: Int
    val url: String
    val headers: Map<String, String>
}

enum class Error {
    UNKNOWN;

    var throwable: Throwable? = null
}
