package overlay

import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** A bucket-list row's tick: while the overlay runs, the row shows a random text; else its timer stops. */
class FrameTickCoroutine(
    private val task: OverlayBucketList,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val indexRef: Ref.IntRef,
) : suspend (Long) -> Unit {
    override suspend fun invoke(tick: Long): Unit = with(task) {
        if (job.isActive) {
            withContext(Dispatchers.Main) {
                // Past the last row getChildAt returns null and the cast throws; the exception is
                // printed.
                try {
                    (binding.llBucketList.getChildAt(indexRef.element)
                            as TextView).text =
                        "${indexRef.element + 1}. ${filterTexts.random()}"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            jobRef.element?.cancel()
        }
    }
}
