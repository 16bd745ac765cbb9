/*
 * Reports onInterval(0) at once, then has an IntervalTask on the main Handler report elapsed time
 * every intervalMillis until the threshold passes or the stopwatch job stops. The call suspends
 * until its coroutine is cancelled, then removes the queued task.
 */
package analytics

import android.os.Handler
import android.os.Looper
import common.CounterRef
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

suspend fun CoroutineScope.stopWatchLaunch(
    onInterval: suspend (timeInLong: Long) -> Unit,
    intervalMillis: Long,
    stopWatch: IntervalTimer,
    thresholdMillis: Long,
    onTimeout: suspend () -> Unit
) {


        delay(1) {
        }

        val runnableRef = Ref.ObjectRef<Any>()
        runnableRef.element = CounterRef(1)
        val startRef = Ref.LongRef()
        startRef.element = System.currentTimeMillis()
        val handlerRef = Ref.ObjectRef<Handler>()
        handlerRef.element = Handler(Looper.getMainLooper())

        // The task receives its own ref so it can repost itself.
        runnableRef.element = IntervalTask(
            stopWatch,
            startRef,
            thresholdMillis,
            this,
            handlerRef,
            runnableRef,
            intervalMillis,
            onTimeout,
            onInterval
        )

        onInterval(0)
        handlerRef.element!!.postDelayed(runnableRef.element as Runnable, intervalMillis)

        try {
            awaitCancellation()
        } finally {
            // Runs even on cancellation, so no tick stays queued.
            handlerRef.element!!.removeCallbacks(runnableRef.element as Runnable)
        }

}
