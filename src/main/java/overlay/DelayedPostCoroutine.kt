package overlay

import android.os.Handler
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A bucket-list row's end: the row keeps the next of [items], then, while the overlay runs, the
 * row step in [resultRef] is posted for the next row.
 */
class DelayedPostCoroutine(
    private val task: OverlayBucketList,
    private val indexRef: Ref.IntRef,
    private val handler: Handler,
    private val resultRef: Ref.ObjectRef<Runnable>,
    private val items: MutableList<String>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?): Unit = with(task) {
        launch {
            withContext(Dispatchers.Main) {
                try {
                    (binding.llBucketList.getChildAt(indexRef.element)
                            as TextView).text =
                        "${indexRef.element + 1}. ${items.removeLast()}"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (job.isActive) {
                indexRef.element++
                handler.post(resultRef.element)
            }
        }
    }
}
