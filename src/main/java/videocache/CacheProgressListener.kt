package videocache

import kotlin.jvm.internal.Ref
import m5.i

class CacheProgressListener(
    private val cacheWriter: Ref.ObjectRef<i?>
) : i.a_2 {
    private val percentThreshold: Int = 30

    // Flags the writer once the cached share of the request reaches the threshold.
    override fun a(requestLength: Long, bytesCached: Long) {
        // Float division: 300 of 1000 bytes gives 30.0, which meets the threshold. A zero length
        // does not throw.
        val percentCached = (bytesCached.toFloat() / requestLength) * 100
        if (percentCached >= percentThreshold) {
            cacheWriter.element?.j = true
        }
    }
}
