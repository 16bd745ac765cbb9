package videocache

import com.google.android.exoplayer2.upstream.cache.CacheWriter
import kotlin.jvm.internal.Ref

class CacheProgressListener(
    private val cacheWriter: Ref.ObjectRef<CacheWriter?>
) : CacheWriter.ProgressListener {
    private val percentThreshold: Int = 30

    // Flags the writer once the cached share of the request reaches the threshold.
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // Float division: 300 of 1000 bytes gives 30.0, which meets the threshold. A zero length
        // does not throw.
        val percentCached = (bytesCached.toFloat() / requestLength) * 100
        if (percentCached >= percentThreshold) {
            cacheWriter.element?.cancel()
        }
    }
}
