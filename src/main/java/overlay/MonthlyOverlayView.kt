/*
 * Shows twelve month tiles and animates one icon from its own centre to each tile in turn,
 * carrying a randomly drawn local image from the filter data. setFilterData fills the image pool,
 * and shuffleImages draws up to twelve of those images into a queue. start then builds one
 * two-stage animation per tile that has a view holder, starts only the first, and leaves the rest
 * queued in animators. finish cancels the building job and drops the queue, while reset stops the
 * running animation, hides the icon again and restarts each tile's own animator. Every coroutine
 * runs on the main thread.
 */
package overlay

import adapter.AdapterItem
import adapter.DefaultItemAdapter
import adapter.ItemAdapter
import analytics.ImageResource
import analytics.loadImageDefault
import analytics.stopAnimator
import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.RecyclerBaseBinding2
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import com.github.florent37.viewanimator.AnimationBuilder
import com.github.florent37.viewanimator.ViewAnimator
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.applovin.exoplayer2.a.MonthImageStopListener
import com.master.timewarp.view.widget.MonthView
import com.mycartooncharacter.princess.prince.R
import com.google.mlkit.vision.face.Face
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MonthlyOverlayView(
    context: Context
) : FrameLayout(context, null, 0),
    CoroutineScope,
    OutputFilterRenderer {

    val binding: RecyclerBaseBinding2
    /**
     * Replaced on each start; cancelling the previous one keeps an older, half-built run from
     * adding builders to the queue.
     */
    private var job: Job = Job()
    /**
     * Pending animation builders, one per tile found on screen, in tile order; start only takes
     * the head.
     */
    val animators = LinkedList<AnimationBuilder>()
    /**
     * The animation currently running, kept so reset can stop it; it stays null before the first
     * start or when no builder was queued.
     */
    var animator: ViewAnimator? = null
    /**
     * Twelve fixed tiles in month order; an index here is also the adapter position looked up in
     * start and reset.
     */
    private val filterItems = listOf(
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_01)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_02)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_03)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_04)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_05)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_06)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_07)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_08)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_09)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_10)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_11)),
        MonthlyViewItem(ImageResource.ResourceImage(R.drawable.img_filter_message_month_12))
    )
    /**
     * Every image from the last setFilterData, including the http ones that shuffleImages skips.
     */
    private val images = ArrayList<Image>()
    /**
     * Images left to hand out in the current run; each tile that has a view holder polls one.
     */
    private val imageQueue = LinkedList<Image>()

    init {
        binding = RecyclerBaseBinding2.inflate(LayoutInflater.from(context), this, true)
        val iconAdapter: ItemAdapter<AdapterItem> = DefaultItemAdapter()
        val primeRecycler = binding.listView
        iconAdapter.submitList(filterItems)
        primeRecycler.adapter = iconAdapter
        // With no item animator, submitting the list does not animate the tiles.
        primeRecycler.itemAnimator = null
    }

    // Picks up to 12 random local (non-http) images for the month items
    fun shuffleImages() {
        imageQueue.clear()
        val localImages = images.filterNot { image -> image.url.startsWith("http") }
        // Example: with 20 images of which 15 are local, a random 12 are queued; with only 5
        // local, all 5 are queued and the sixth tile gets a default image.
        imageQueue.addAll(localImages
            .shuffled()
            .subList(0, localImages.size.coerceAtMost(12))
        )
    }

    override fun start() {
        job.cancel()
        job = launch {
            animators.clear()
            // Reshuffled on every start, so each run draws a fresh random set.
            shuffleImages()
            val animatorsQueue = animators
            // A tile without a view holder is skipped before it polls an image, so fewer than
            // twelve builders can be queued.
            filterItems.forEachIndexed { index, _ ->
                val viewHolder = binding.listView.findViewHolderForAdapterPosition(index)
                    ?: return@forEachIndexed
                val view = viewHolder.itemView
                val filterImageResource: ImageResource = try {
                    // An empty queue makes poll return null, and reading url then throws; the
                    // catch turns that into a default image.
                    ImageResource.UrlImage(imageQueue.poll().url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ImageResource.DefaultImage()
                }
                // center of the month item on screen
                val startCenterX: Int
                val startCenterY: Int
                // getLocationOnScreen gives the top-left corner, so half the size is added: a tile
                // at (100, 400) sized 200x80 has its centre at (200, 440).
                IntArray(2).apply { view.getLocationOnScreen(this) }.also { location ->
                    startCenterX = location[0] + view.width / 2
                    startCenterY = location[1] + view.height / 2
                }
                // center of the icon on screen
                val imageView = binding.iconView
                val endCenterX: Int
                val endCenterY: Int
                IntArray(2).apply { imageView.getLocationOnScreen(this) }.also { location ->
                    endCenterX = location[0] + imageView.width / 2
                    endCenterY = location[1] + imageView.height / 2
                }
                // distance from the icon to the month item
                val diffX = (startCenterX - endCenterX).toFloat()
                val diffY = (startCenterY - endCenterY).toFloat()
                val moveXRatio = 0.6f
                val moveYRatio = 0.7f
                // The first stage covers 60% of the horizontal and 70% of the vertical distance
                // while scaling from 0 to 3, lasting 691 ms (1153 × 0.6 truncated). The second
                // stage covers the rest while shrinking to 0.9 in 461 ms. The image loads when the
                // first stage starts, not when it is built.
                animatorsQueue.add(
                    ViewAnimator.animate(imageView)
                        .waitForHeight()
                        .scale(0f, 3f)
                        .translationX(0f, diffX * moveXRatio)
                        .translationY(0f, diffY * moveYRatio)
                        .duration((1153 * moveXRatio).toLong())
                        .onStart { imageView.loadImageDefault(filterImageResource) }
                        .thenAnimate(imageView)
                        // Lands the image on the month, then chains the next month; an empty queue
                        // leaves null and the sequence stops.
                        .onStop(MonthImageStopListener(this@MonthlyOverlayView, view, filterImageResource))
                        .scale(3f, 0.9f)
                        .translationX(diffX * moveXRatio, diffX)
                        .translationY(diffY * moveYRatio, diffY)
                        .duration((1153 * 0.4).toLong())
                )
            }
            // Only the head is started here; if no tile had a view holder, the queue is empty and
            // animator becomes null.
            animator = animatorsQueue.poll()?.start()
        }
    }

    override fun finish() {
        job.cancel()
        // The animation already running is not stopped here; reset does that.
        animators.clear()
    }

    override fun setFilterData(filter: FilterStyleData) {
        // The pool is replaced, not appended to, and reshuffled so the queue matches the new
        // images at once.
        images.clear()
        images.addAll(filter.images)
        shuffleImages()
    }

    override fun setScreenRect(rectF: RectF) {}

    override fun reset() {
        animator?.stopAnimator()
        binding.iconView.run {
            translationX = 0f
            translationY = 0f
            // A scale of 0 hides the icon and matches the first stage's starting scale.
            scaleX = 0f
            scaleY = 0f
        }
        // The !! throws for a tile without a view holder, and the cast throws if the item view is
        // not a MonthView; the outer catch skips that tile and moves on to the next.
        filterItems.forEachIndexed { index, _ ->
            try {
                (binding.listView.findViewHolderForAdapterPosition(index)!!.itemView as MonthView)
                    .run {
                        try {
                            // Reloads the tile's monthImage when one is set and restarts its
                            // animator; a failure is only logged.
                            monthImage?.let { imageView.loadImageDefault(it) }
                            animator.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun clear() {}

    override val name: String
        get() = super.name

    /**
     * Launches run on the main thread, where view positions are read and animations are started.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun prepare() {}

    override fun drawFace(face: Face, rectF: RectF) {
        super.drawFace(face, rectF)
    }

    override fun setOutputBackground(imageResource: ImageResource) {
    }

    override fun setFilter(filter: FilterStyle) {}

    override fun setParentOverlayCallback(callback: OverlayCallback) {
    }
}
