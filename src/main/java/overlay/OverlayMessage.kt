/*
 * A FrameLayout overlay that fades a text message into an image and then keeps replacing that
 * image with random non-http entries from the filter data. start cancels earlier work and launches
 * a main-thread coroutine that fades the root from alpha 1 to 0.1 over 1000 ms, swaps the message
 * for the image view and fades back in over 200 ms. When that second fade starts, it starts an
 * IntervalTimer whose ticks load images only while this run's Job is active. setScreenRect tracks
 * the face rectangle on its own and posts a placement task when the face moves or changes size
 * enough. finish cancels both jobs, and reset puts the message back in view.
 */
package overlay

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.hide
import analytics.loadImageDefault
import analytics.show
import android.content.Context
import android.graphics.RectF
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.binding.FutureMessageBinding
import app.face.ScratchRect
import app.face.area
import app.face.distance
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import com.github.florent37.viewanimator.ViewAnimator
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.mycartooncharacter.princess.prince.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Volatile
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverlayMessage(
    context: Context,
) : FrameLayout(context), CoroutineScope, OutputFilterRenderer {

    //region properties
    val binding: FutureMessageBinding =
        FutureMessageBinding.inflate(LayoutInflater.from(context), this, true)
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    private val tag: String = "checkOverlayMessage"
    private val images = arrayListOf<Image>()
    val baseWidth = context.resources.getDimension(R.dimen._140sdp)

    /**
     * Volatile makes a new rect assigned on one thread visible to threads that read it later.
     */
    @Volatile
    var faceRect: RectF = RectF()
    /**
     * messageJob is the coroutine that starts the animation; pollJob is the flag that timer ticks
     * check.
     */
    private var messageJob: Job = Job()
    private var pollJob = Job()

    //endregion


    override fun clear() {
    }

    override fun setScreenRect(rectF: RectF) {
        // the shared placeholder rect marks a face that could not be detected
        if (rectF == ScratchRect.rect) {
            Log.d(tag, "oke feng, we have an invalid face")
            return
        }
        Log.d(tag, "updateFace: current ${faceRect.area()} new = ${rectF.area()}")
        // Small jitter is ignored; for example, areas of 40000 and 52000 differ by 12000, which is
        // over 10000, so that rect is taken even when the distance stays under 100.
        if (abs(faceRect.area() - rectF.area()) > 10000.0f || abs(faceRect.distance(rectF)) > 100.0f) {
            // The caller's RectF object is stored as it is, not a copy.
            faceRect = rectF
            // post queues the task on this view's message queue, so placement runs later on the UI
            // thread.
            post(androidx.room.PlaceMessageTask(3, rectF, this))
        }

    }

    override fun prepare() {
    }

    override fun start() {
        // Both jobs of a previous run are cancelled before the new run's flag replaces them.
        messageJob.cancel()
        pollJob.cancel()
        // Each run owns its own flag, so a fade left over from an earlier run starts no timer.
        val runJob = Job()
        pollJob = runJob
        messageJob = launch {
            binding.tvMessage.show()
            binding.ivFuture.hide()
            ViewAnimator.animate(binding.root)
                .alpha(1F, 0.1F)
                .duration(1000)
                .interpolator(DecelerateInterpolator())
                .onStop {
                    // At the faintest point the message gives way to the image the timer fills.
                    binding.tvMessage.hide()
                    binding.ivFuture.show()
                }
                .thenAnimate(binding.root)
                .alpha(0.1F, 1F)
                .duration(200)
                .onStart {
                    // The timer's return value is not kept; this run's Job is only the flag each
                    // tick checks, so cancelling it makes ticks skip.
                    if (!runJob.isActive) return@onStart
                    // Each started timer is tied to runJob, so ticks from a timer of an old run
                    // find their flag inactive and skip.
                    IntervalTimer().startStatic(
                        7000L,
                        50L,
                        {
                            withContext(Dispatchers.Main) {
                                // stop swapping images once the overlay was restarted or finished
                                if (runJob.isActive) {
                                    try {
                                        // The list is filtered again on every tick, so images set
                                        // later through setFilterData are picked up.
                                        val newList = images.filter { !it.url.startsWith("http") }
                                        // An empty list makes random() throw, which the catch
                                        // turns into a skipped tick.
                                        val image = newList.random()
                                        binding.ivFuture
                                            .loadImageDefault(ImageResource.UrlImage(image.url))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        },
                        {},
                    )
                }
                .start()
        }
    }

    override fun reset() {
        // No job is cancelled here, so a running timer keeps loading images into the now hidden
        // image view.
        binding.apply {
            tvMessage.show()
            ivFuture.hide()
        }
    }

    override fun finish() {
        // Cancelling pollJob stops the ticks from loading images and keeps a pending second fade
        // from starting a timer.
        messageJob.cancel()
        pollJob.cancel()
    }


    override fun setFilterData(filter: FilterStyleData) {
        // Clearing first replaces the images instead of adding to them.
        images.clear()
        images.addAll(filter.images)
    }

    override fun setFilter(filter: FilterStyle) {}
    override fun setParentOverlayCallback(callback: OverlayCallback) {}
    override fun setOutputBackground(imageResource: ImageResource) {}

    companion object {
        const val defaultFlag = 0
    }
}
