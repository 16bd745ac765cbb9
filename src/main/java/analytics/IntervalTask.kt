/*
 * Repeats itself on a Handler every intervalMillis while the stopwatch job is active, reporting
 * the time elapsed since startRef or, past thresholdMillis, running onTimeout and cancelling the
 * job. The refs are shared with the launcher, so both use one handler and one runnable.
 */
package analytics

import android.os.Handler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IntervalTask(
    private val stopWatch: IntervalTimer,
    private val startRef: Ref.LongRef,
    private val thresholdMillis: Long,
    private val scope: CoroutineScope,
    private val handlerRef: Ref.ObjectRef<Handler>,
    private val runnableRef: Ref.ObjectRef<Any>,
    private val intervalMillis: Long,
    private val onTimeout: suspend () -> Unit,
    private val onInterval: suspend (timeInLong: Long) -> Unit,
) : Runnable {

    override fun run() {
        if (stopWatch.job.isActive) {
            val time = System.currentTimeMillis() - startRef.element
            // Strictly greater: with threshold 5000, an elapsed 5000 still reports an interval.
            if (time > thresholdMillis) {
                scope.launch {
                    logDebug("onInterval finish time = $time")
                    handlerRef.element.removeCallbacksAndMessages(null)
                    onTimeout()

                    stopWatch.job.cancel()
                }
            } else {
                scope.launch {
                    logDebug("onInterval time = $time")
                    onInterval(time)
                }
            }
            handlerRef.element.postDelayed(runnableRef.element as Runnable, intervalMillis)
        } else {
            // An inactive job ends the chain: nothing is reposted.
            handlerRef.element.removeCallbacksAndMessages(null)
            stopWatch.job.cancel()
        }
    }
}
