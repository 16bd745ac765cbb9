package androidx.room

import java.util.concurrent.CountDownLatch

/** Runs one of several deferred tasks, selected by [kind]. */
class CountDownTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val latch = target as CountDownLatch
                // This releases one count for whoever awaits the latch.
                latch.countDown()
            }
        }
    }
}
