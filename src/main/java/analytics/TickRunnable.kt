/*
 * Each run checks that the scope is still active, adds delayMillis to the shared elapsed counter,
 * and launches onInterval with the new total. It then reposts the runnable held in
 * intervalRunnableRef on the handler. Once the scope is cancelled, the next run posts nothing,
 * which ends the loop.
 */
package analytics

import android.os.Handler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class TickRunnable internal constructor(
    private val scope: CoroutineScope,
    private val totalElapsedRef: Ref.LongRef,
    private val delayMillis: Long,
    private val handlerRef: Ref.ObjectRef<Handler>,
    private val intervalRunnableRef: Ref.ObjectRef<Runnable>,
    private val onInterval: suspend (Long) -> Unit
) : Runnable {

    override fun run() {
        if (scope.isActive) {
            totalElapsedRef.element += delayMillis
            scope.launch {
                onInterval(totalElapsedRef.element)
            }
            handlerRef.element!!.postDelayed(intervalRunnableRef.element!!, delayMillis)
        }
    }
}
