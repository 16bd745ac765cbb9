/*
 * Hands out its value once per distinct object: claim returns null for an object already seen,
 * found by equality through weak references.
 */
package analytics

import java.lang.ref.WeakReference

class OnceGate<T>(val value: T) {
    val seenRefs = ArrayList<WeakReference<Any?>>()

    fun claim(obj: Any?): T? {
        val alreadyClaimed = seenRefs.any { it.get() == obj }
        if (alreadyClaimed) return null

        seenRefs += WeakReference(obj)
        return value
    }

    fun claimAndRun(obj: Any?, resultNotNull: (T) -> Unit) {
        claim(obj)?.let(resultNotNull)
    }
}
