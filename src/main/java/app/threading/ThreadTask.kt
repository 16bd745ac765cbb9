/*
 * Runs one of three actions, chosen by type: 0 passes the Exception argument to the target
 * callback's listener, 1 passes the target and a map argument to e.r, and any other type runs the
 * target Runnable and then a CountDownTask on the latch argument.
 */
package app.threading

import com.ironsource.environment.thread.IronSourceThreadManager
import java.util.concurrent.CountDownLatch
import prefs.TrackPrefs

class ThreadTask(
    val type: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        // If target or argument does not match the type, the cast throws ClassCastException.
        when (type) {
            0 -> {
                val dispatcher = target as TaskRunner.Callback
                val exception = argument as Exception
                val mode = TrackPrefs.mode
                dispatcher.listener.onError(exception)
            }
            1 -> {
                val manager = target as com.inmobi.ads.controllers.e
                @Suppress("UNCHECKED_CAST")
                val data = argument as Map<Any?, Any?>
                com.inmobi.ads.controllers.e.r(manager, data)
            }
            else -> {
                val task = target as Runnable
                val signal = argument as CountDownLatch
                val threadManager = IronSourceThreadManager
                // If task.run throws, the CountDownTask after it is not run.
                task.run()
                androidx.room.CountDownTask(signal, 4).run()
            }
        }
    }
}
