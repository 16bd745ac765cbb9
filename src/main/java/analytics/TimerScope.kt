package analytics

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Call [launch] to start counting.
 */
class TimerScope(private val parentScope: CoroutineScope?) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Start a repeating timer that will perform an action repeatedly every [timerIntervalMillis] milliseconds.
     *
     * @param timerIntervalMillis The time between intervals.
     * @param callback This suspending callback will be invoked with the elapsed milliseconds on
     * every single interval occurrence.
     *
     * @return The coroutine's [Job].
     */
    fun launch(timerIntervalMillis: Long, callback: suspend (Long) -> Unit): Job {
        // The callback gets 0 at once, then the main-looper handler sends 500, 1000, and so on for
        // a 500 ms interval.
        return (parentScope ?: this).launch(Dispatchers.Default) {
            // Wait 1 ms before the first tick
            delay(1)
            val totalElapsedRef = Ref.LongRef()
            val tickerRunnableRef = Ref.ObjectRef<Runnable>().apply {
                element = Runnable { }
            }
            val handlerRef = Ref.ObjectRef<Handler>().also {
                it.element = Handler(Looper.getMainLooper())
            }
            // TickRunnable checks this coroutine's isActive, so cancelling the returned Job stops
            // the ticks.
            val job = this
            val intervalRunnable = TickRunnable(
                job,
                totalElapsedRef,
                timerIntervalMillis,
                handlerRef,
                tickerRunnableRef,
                callback
            )
            // The ref is filled only after construction, because the runnable needs it to repost
            // itself.
            tickerRunnableRef.element = intervalRunnable
            callback(totalElapsedRef.element)
            handlerRef.element!!.postDelayed(tickerRunnableRef.element!!, timerIntervalMillis)
            // The coroutine stays active until cancelled, which keeps the handler ticks going.
            awaitCancellation()
        }
    }

    init {
        Job()
    }
}
