/*
 * A FrameLayout overlay that shows a fixed drawable and, once started, keeps replacing it with a
 * randomly chosen non-http image from the filter data. setFilterData fills the image list. start
 * shows the fixed drawable and launches an IntervalTimer whose ticks switch to the main thread to
 * load an image. reset only restores the drawable, and finish cancels the timer's job; the other
 * renderer callbacks do nothing.
 */
package overlay

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.loadImageDefault
import analytics.logDebug
import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ImageOnlyBinding
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.mycartooncharacter.princess.prince.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OverlayEnd2023(
    context: Context,
) : FrameLayout(context), CoroutineScope, OutputFilterRenderer {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
     */
    private val binding: ImageOnlyBinding =
        ImageOnlyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Dispatchers.Main carries no Job, so the scope itself cannot be cancelled; the timer is
     * stopped through the job field instead.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    private val defaultSize: Int = context.resources.getDimension(R.dimen._153sdp).toInt()
    private var euler: RectF = RectF()
    /**
     * Starts as an unused Job so the first cancel in start has something to cancel.
     */
    private var job: Job = Job()
    private val images: ArrayList<Image> = arrayListOf()


    override fun clear() {

    }

    override fun setScreenRect(rectF: RectF) {

    }

    override fun prepare() {

    }

    override fun start() {
        binding.image.setImageResource(R.drawable.img_i_will_end_2023)
        // Cancelling the previous timer first keeps a repeated start from leaving two timers
        // swapping the same view.
        job.cancel()
        job = IntervalTimer().startStatic(
            7000L,
            50L,
            {
                // View updates must run on the main thread.
                withContext(Dispatchers.Main) {
                    try {
                        images.forEach {
                            it.logDebug()
                        }
                        // only images that are not remote URLs
                        val newList = images.filter { !it.url.startsWith("http") }

                        // random() throws NoSuchElementException when no image is left, e.g. an
                        // empty list or every url starting with "http"; the catch below then
                        // leaves the current image on screen for that tick.
                        val image = newList.random()
                        binding.image.loadImageDefault(ImageResource.UrlImage(image.url))

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            {},
        )
    }

    override fun reset() {
        // The timer keeps running here, so its next tick can replace this drawable again.
        binding.image.setImageResource(R.drawable.img_i_will_end_2023)
    }

    override fun finish() {
        job.cancel()
    }

    override fun setParentOverlayCallback(callback: OverlayCallback) {

    }

    override fun setFilter(filter: FilterStyle) {
    }

    override fun setFilterData(filter: FilterStyleData) {
        // Clearing first replaces the whole list rather than appending, so ticks only see the
        // latest filter's images.
        images.clear()
        images.addAll(filter.images)
    }

    override fun setOutputBackground(imageResource: ImageResource) {

    }
}
