/*
 * Shows a group of cards that flip one after another. start() shuffles the non-http image urls
 * from the last setFilterData call, puts them on the SpinView children in layout order and queues
 * one animation block per child in pending. Each block animates its card on the main thread, and
 * the card's onEnd runs the next queued block 100 ms later while job is active. finish() and
 * reset() empty the queue and cancel the job, and reset() also resets all four cards; the other
 * renderer calls do nothing.
 */
package overlay

import analytics.ImageResource
import analytics.delay
import analytics.floatAnimatorOf
import analytics.logDebug
import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.master.timewarp.view.widget.SpinView
import com.mycartooncharacter.princess.prince.R
import app.binding.SpinnerGroupBinding
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardOverlayView(context: Context) : FrameLayout(context, null, 0),
    OutputFilterRenderer, CoroutineScope {

    val binding: SpinnerGroupBinding =
        SpinnerGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced on each start(); finish() and reset() cancel the most recent launch, and queued
     * blocks run only while it is active.
     */
    var job: Job = Job()

    /**
     * FIFO queue with one block per card; only a card's onEnd takes the next block, so clearing it
     * stops the sequence after the current card.
     */
    val pending = LinkedList<() -> Unit>()

    val faceImages = ArrayList<ImageResource>()

    val filterImages = ArrayList<Image>()

    init {
        with(binding) {
            spinViewFirst.setFaceDown(R.drawable.img_4_do_2)
            spinViewSecond.setFaceDown(R.drawable.img_4_do_0)
            spinViewThird.setFaceDown(R.drawable.img_4_do_2)
            spinViewFourth.setFaceDown(R.drawable.img_4_do_4)
        }
    }

    override fun clear() = Unit

    override fun setScreenRect(rectF: RectF) = Unit

    override fun prepare() = Unit

    override fun finish() {
        pending.clear()
        job.cancel()
    }

    override fun reset() {
        pending.clear()
        job.cancel()
        with(binding) {
            spinViewFirst.reset()
            spinViewSecond.reset()
            spinViewThird.reset()
            spinViewFourth.reset()
        }
    }

    override fun setFilter(filter: FilterStyle) = Unit

    /**
     * Replaces rather than appends, so images from an earlier filter never reach the next start().
     */
    override fun setFilterData(filter: FilterStyleData) {
        filterImages.clear()
        filterImages.addAll(filter.images)
    }

    override fun setOutputBackground(imageResource: ImageResource) = Unit

    override fun setParentOverlayCallback(callback: OverlayCallback) = Unit

    /**
     * Main is the default, so launches with no dispatcher given run on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun start() {
        // Image picking and queuing run on Default; each animation block switches back to Main.
        job = launch(Dispatchers.Default) {
            getImageResource()
            val layout = binding.root as ConstraintLayout
            try {
                if (layout.childCount > 0) {
                    for (index in 0 until layout.childCount) {
                        // A card beyond the images keeps an empty face up, and still flips.
                        if (layout.getChildAt(index) is SpinView && index < faceImages.size) {
                            (layout.getChildAt(index) as SpinView).setFaceUp(faceImages[index])
                        }
                        // A block is queued for every child, but one whose child is not a SpinView
                        // starts no animator, so nothing after it takes the next block.
                        pending.add {
                            launch(Dispatchers.Main) {
                                logDebug("start animatorTask at index = $index")
                                if (layout.getChildAt(index) is SpinView) {
                                    val spinView = layout.getChildAt(index) as SpinView
                                    // Polls the next block when this card ends, so the cards flip
                                    // strictly in layout order.
                                    spinView.onEnd = {
                                        logDebug("onEnd animatorTask at index = $index")
                                        val nextBlock = pending.poll()
                                        spinView.delay(100L) {
                                            if (nextBlock != null && job.isActive) nextBlock()
                                        }
                                    }
                                    spinView.binding.ivFaceDown.scaleX = -1f
                                    // Drives the card from 180 to 0 over 2000 ms through
                                    // onProgress; four cards take about 4 × 2000 + 3 × 100 = 8300
                                    // ms.
                                    floatAnimatorOf(180f, 0f).apply {
                                        onProgress = spinView.onProgress
                                        duration = 2000
                                        setEndListener(spinView.onEnd)
                                    }.start()
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // The first queued block still runs after a failure here.
                ex.printStackTrace()
            }

            // Starts the sequence; with no children the queue is empty and nothing animates.
            pending.poll()?.invoke()
            delay(1L)
            // Keeps the coroutine running until the overlay's job is cancelled
            while (job.isActive) {
            }
        }
    }

    /**
     * Keeps urls not starting with "http", shuffles them and wraps them as UrlImage; with three
     * images, one of them http, only child indexes 0 and 1 get a face.
     */
    private fun getImageResource() {
        faceImages.clear()
        faceImages.addAll(filterImages.filterTo(ArrayList()) {
            !it.url
                .startsWith("http")
        }.shuffled().map {
            ImageResource.UrlImage(it.url)
        })
    }
}
