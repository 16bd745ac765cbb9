package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Each call to start cancels the timer begun by the previous call, so only one timer from this
 * instance runs at a time.
 */
class IntervalTimer : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
    internal var job: Job = Job()

    /**
     * Start a repeating timer in [scope], cancelling the previously started one.
     * @param durationMillis The timer's total duration.
     * @param intervalMillis The timer's interval. The [onIntervalCallback] is executed every [intervalMillis] milliseconds.
     *
     * @param onIntervalCallback This suspending callback will be invoked with the elapsed milliseconds on
     * every single interval occurrence.
     *
     * @param onFinishCallback This function will be called when the timer is finished.
     * It will be called with null argument if the timer finished successfully, and with the Exception that occured if it failed.
     */
    fun start(
        scope: CoroutineScope = this,
        durationMillis: Long,
        intervalMillis: Long,
        onIntervalCallback: suspend (Long) -> Unit,
        onFinishCallback: (t: Throwable?) -> Unit
    ): Job {
        // Cancel the previous timer
        job.cancel()
        val newJob = scope.launch(Dispatchers.Default) {
            var elapsedMillis = 0L
            try {
                // Time advances in whole steps, so the last tick can pass the duration: 1000 ms at
                // 300 ms ticks reports 300, 600, 900, 1200.
                while (elapsedMillis < durationMillis) {
                    delay(intervalMillis)
                    elapsedMillis += intervalMillis
                    onIntervalCallback(elapsedMillis)
                }
                onFinishCallback(null)
            } catch (t: Throwable) {
                onFinishCallback(t)
            }
        }
        job = newJob
        return newJob
    }

    /** [start] in this timer's own scope. */
    fun startStatic(
        durationMillis: Long,
        intervalMillis: Long,
        onIntervalCallback: suspend (Long) -> Unit,
        onFinishCallback: (t: Throwable?) -> Unit
    ): Job = start(this, durationMillis, intervalMillis, onIntervalCallback, onFinishCallback)
}
