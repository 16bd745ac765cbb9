/*
 * Each run either starts an IntervalTimer pass for the bucket task or cancels its job. The choice
 * depends on the shared index. The Ref holders let the FrameTickCoroutine and DelayedPostCoroutine
 * callbacks given to the timer see and change the same index, job slot, runnable and item list.
 */
package overlay

import analytics.IntervalTimer
import analytics.logDebug
import android.os.Handler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class StartTaskRunnable(
    val indexRef: Ref.IntRef,
    val jobRef: Ref.ObjectRef<Job?>,
    val task: OverlayBucketList,
    val handler: Handler,
    val resultRef: Ref.ObjectRef<Runnable>,
    val items: MutableList<String>,
) : Runnable {
    override fun run() {
        logDebug("startTask, index = " + indexRef.element)
        // With indexRef values 0, 1 or 2 a timer is started. From 3 on, task.job is cancelled
        // instead.
        if (indexRef.element < 3) {
            logDebug("start countDownJob")
            val timer = IntervalTimer()
            // The Job returned by start overwrites jobRef.element. FrameTickCoroutine holds the
            // same jobRef.
            jobRef.element = timer.start(
                task,
                4000L,
                100L,
                FrameTickCoroutine(
                    task,
                    jobRef,
                    indexRef,
                ),
                DelayedPostCoroutine(
                    task,
                    indexRef,
                    handler,
                    resultRef,
                    items,
                ),
            )
        } else {
            // Called once the index reaches 3, so no further timer pass is started.
            task.job.cancel()
        }
    }
}
