/*
 * Places an inflated list overlay over a detected face and cycles filter texts through its rows.
 * setScreenRect ignores ScratchRect.rect and moves the overlay only when the new rect differs
 * enough from currentFace, animating scale and position on the UI thread. setFilterData fills
 * filterTexts, which start() shuffles and hands to a StartTaskRunnable posted on the main looper.
 * The single job field is cancelled by start, reset and finish, and reset also renumbers every
 * row.
 */
package overlay

import analytics.ImageResource
import analytics.logDebug
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import app.binding.BucketListBaseBinding
import app.face.ScratchRect
import app.face.area
import app.face.distance
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class OverlayBucketList(context: Context) :
    FrameLayout(context), OutputFilterRenderer, CoroutineScope {
    val binding = BucketListBaseBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private val logTag = "checkBucketList"

    @Volatile
    var currentFace = RectF()

    private val overlaySize = context.resources.getDimension(R.dimen._213sdp)

    var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main



    override fun clear() {
    }

    override fun setScreenRect(rectF: RectF) {
        if (rectF == ScratchRect.rect) {
            Log.d(logTag, "oke sam, we have an invalid face")
            return
        }
        Log.d(logTag, "updateFace: current ${currentFace.area()} new = ${rectF.area()}")
        // Either limit alone triggers a move, so small jitter in both size and position leaves the
        // overlay still.
        if (abs(currentFace.area() - rectF.area()) > 12000 || abs(
                currentFace.distance(
                    rectF
                )
            ) > 100
        ) {
            // Stored before the animation so later calls compare against this rect rather than the
            // overlay's animated state.
            currentFace = rectF
            // The lambdas and animators run inside post, so they touch the views from the view's
            // UI thread queue.
            post {
                val scaleRoot = { value: Float ->
                    binding.root.scaleX = value
                    binding.root.scaleY = value
                }
                val moveRootY = { value: Float -> binding.root.y = value }
                val moveRootX = { value: Float -> binding.root.x = value }

                // Move and scale the overlay towards the new face rect
                ValueAnimator.ofFloat(binding.root.scaleX, rectF.width() / overlaySize).apply {
                    addUpdateListener { scaleRoot(it.animatedValue as Float) }
                }.start()
                ValueAnimator.ofFloat(binding.root.y, rectF.centerY() - overlaySize / 2).apply {
                    addUpdateListener { moveRootY(it.animatedValue as Float) }
                }.start()
                ValueAnimator.ofFloat(binding.root.x, rectF.centerX() - overlaySize / 2).apply {
                    addUpdateListener { moveRootX(it.animatedValue as Float) }
                }.start()
            }
        }
    }


    override fun prepare() {

    }

    /**
     * Unlike reset, this leaves the row texts as the task left them.
     */
    override fun finish() = job.cancel()

    override fun reset() {
        job.cancel()
        // Every child of llBucketList must be a TextView or the cast throws; three rows become
        // "1.", "2." and "3.".
        binding.llBucketList.children.forEachIndexed { index: Int, view: View ->
            (view as TextView).text = "${index + 1}."
        }
    }

    /**
     * Written by setFilterData and read by start.
     */
    val filterTexts = arrayListOf<String>()
    override fun setFilter(filter: FilterStyle) {

    }

    override fun setFilterData(filter: FilterStyleData) {
        logDebug("setFilterData in Bucketlis, filter = $filter")
        filter.text.forEach { logDebug(it) }
        // An empty text list keeps the previous labels instead of clearing them.
        if (filter.text.isNotEmpty()) {
            filterTexts.clear()
            filterTexts.addAll(filter.text)
        }
    }

    override fun setParentOverlayCallback(callback: OverlayCallback) {

    }

    override fun setOutputBackground(imageResource: ImageResource) {

    }

    /**
     * Cancelling first keeps at most one cycle running through this field; the row work itself
     * runs on the main looper through handler.
     */
    override fun start() {
        job.cancel()
        job = launch(Dispatchers.Default) {
            delay(1)
            val indexRef = Ref.IntRef()

            val handler = Handler(Looper.getMainLooper())
            // Declared first so the row step can post itself again through handler.post(run).
            val run = Ref.ObjectRef<Runnable>()
            // A shuffled copy gives each start a new order and leaves filterTexts untouched by the
            // runnable.
            val labels = filterTexts.shuffled().toMutableList()
            val timer = Ref.ObjectRef<Job?>()

            // Each row spins for 4000 ms, a new text every 100 ms; after three rows the job ends.
            run.element = StartTaskRunnable(indexRef, timer, this@OverlayBucketList, handler, run, labels)
            logDebug("handler start post task")
            handler.post(run.element)

            // Keeps the job active until it is cancelled
            while (job.isActive) {
            }
        }
    }

    companion object {
        const val NO_INDEX = 0
    }




}
