package androidx.room

import com.google.firebase.messaging.FirebaseMessaging
import log.Logs
import task.ResultTask
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

/** Runs one of several deferred tasks, selected by [c]. */
class g(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    override fun run() {
        when (c) {
            0 -> {
                val database = d as QueryInterceptorDatabase
                QueryInterceptorDatabase.i(database)
            }
            1 -> {
                val task = d as ResultTask
                val result = task.result
                // A null result notifies no listener.
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are copied under the task lock, so a listener that adds or
                            // removes listeners cannot disturb the iteration.
                            for (listener in ArrayList(task.successListeners)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val exception = result.exception
                        synchronized(task) {
                            val list = ArrayList(task.failureListeners)
                            // A failure with no failure listener is logged rather than dropped.
                            if (list.isEmpty()) {
                                Logs.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (listener in list) {
                                    listener.onResult(exception)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val component = d as com.applovin.exoplayer2.ui.f
                com.applovin.exoplayer2.ui.f.u(component)
            }
            3 -> {
                val firebaseMessaging = d as FirebaseMessaging
                val autoInit = firebaseMessaging.g
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: firebaseMessaging.a.h()
                }
                // d() runs only when the value read under the autoInit lock is true.
                if (enabled) {
                    firebaseMessaging.d()
                }
            }
            else -> {
                val latch = d as CountDownLatch
                // This releases one count for whoever awaits the latch.
                latch.countDown()
            }
        }
    }
}
