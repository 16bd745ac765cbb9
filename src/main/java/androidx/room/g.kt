package androidx.room

import java.util.concurrent.CountDownLatch

/** Runs one of several deferred tasks, selected by [c]. */
class g(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    override fun run() {
        when (c) {
            else -> {
                val latch = d as CountDownLatch
                // This releases one count for whoever awaits the latch.
                latch.countDown()
            }
        }
    }
}
