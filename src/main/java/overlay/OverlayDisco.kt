/*
 * Runs an overlay animation on its inflated layout, where views scale in one after another and
 * then a final group scales, slides and fades together. Images from setFilterData feed
 * animationTicker, which puts a random non-http image into ivFuture on the main thread while
 * tickJob is active. start and finish share startJob and the animator field, so finish can cancel
 * a pending launch and stop the chain; reset hides the views and empties ivFuture.
 */
package overlay

import analytics.ImageResource
import analytics.dpToPx
import analytics.hide
import analytics.show
import analytics.loadImageDefault
import analytics.stopAnimator
import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.FireworksBaseBinding
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import com.applovin.exoplayer2.a.FireworkStopListener
import com.applovin.exoplayer2.a.YearHideStopListener
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverlayDisco(context: Context) :
    FrameLayout(context, null, 0), CoroutineScope, OutputFilterRenderer, View.OnAttachStateChangeListener {
    val binding: FireworksBaseBinding
    private var animator: ViewAnimator? = null
    /**
     * Holds the latest launch from start; the initial empty Job only gives cancel something to act
     * on.
     */
    private var startJob: Job = Job()
    /**
     * A new Job() is already active, so ticks load images until finish cancels it.
     */
    var tickJob: Job = Job()
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main
    override fun prepare() {}
    override fun setFilter(filter: FilterStyle) {}
    private val images: ArrayList<Image>
    /**
     * Clears and refills the same list, so loadFutureImage sees the latest filter's images.
     */
    override fun setFilterData(filter: FilterStyleData) {
        images.clear()
        images.addAll(filter.images)
    }

    override fun setOutputBackground(imageResource: ImageResource) {}
    override fun setScreenRect(rectF: RectF) {}
    override fun setParentOverlayCallback(callback: OverlayCallback) {}

    // Shows a random local image on every tick while the tick job is active
    suspend fun animationTicker(ticks: Long) {
        // Checked on every tick, so once finish cancels tickJob, later ticks load nothing.
        if (tickJob.isActive) {
            withContext(Dispatchers.Main) {
                loadFutureImage()
            }
        }
    }

    private fun loadFutureImage() {
        try {
            val filters: ArrayList<Image> = ArrayList<Image>()
            for (image in images)
                if (!image.url.startsWith("http"))
                    filters.add(image)
            // random() throws on an empty list, so with no local images the catch below logs the
            // exception and nothing loads.
            val image = filters.random()
            val imgFuture = binding.ivFuture
            imgFuture.loadImageDefault(ImageResource.UrlImage(image.url))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun start() {
        // Cancelling first means a second start call cannot leave two launches building chains.
        startJob.cancel()
        startJob = launch {
            // Each thenAnimate step begins after the one before it. In the last step, ivFuture and
            // ivShine scale from 0 to 1, ivDisco moves from 300 dp above into place, and ivShine
            // fades up to 0.3 alpha, all over 7000 ms.
            animator = ViewAnimator.animate(binding.ivYour)
                .waitForHeight()
                .scale(1.0F)
                .duration(500)
                .onStart { binding.ivYour.show() }
                .onStop { }
                .thenAnimate(binding.ivFuture)
                .scale(1.0F)
                .duration(500)
                .onStart { }
                .onStop { }
                .thenAnimate(binding.iv2024)
                .scale(1.0F)
                .duration(500)
                .onStart { binding.iv2024.show() }
                .onStop(YearHideStopListener(this@OverlayDisco, 0))
                .thenAnimate(binding.ivFuture, binding.ivShine)
                .scale(0F, 1F)
                .onStart(StartListener(this@OverlayDisco))
                .andAnimate(binding.ivDisco)
                .waitForHeight()
                .translationY(-300.dpToPx.toFloat(), 0F)
                .andAnimate(binding.ivShine)
                .alpha(0F, 0.3f)
                .onStop(FireworkStopListener(this@OverlayDisco, 0))
                .duration(7000)
                .start()
        }
    }

    override fun clear() {}
    override fun finish() {
        startJob.cancel()
        tickJob.cancel()
        // animator stays null until start's launch has run, hence the safe call.
        animator?.stopAnimator()
    }

    override fun reset() {
        binding.apply {
            ivDisco.hide()
            ivShine.hide()
            ivFireWork.hide()
            ivYour.hide()
            imgFuture.hide()
            iv2024.hide()
            // Resource id 0 removes ivFuture's drawable, so the last ticked image does not carry
            // into the next run.
            ivFuture.setImageResource(0)
            animator?.stopAnimator()
        }
    }

    init {
        binding = FireworksBaseBinding.inflate(LayoutInflater.from(context), this, true)
        images = arrayListOf()
    }

    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
        binding.apply {
            try {
                val context = ivFireWork.context
                // An exception while clearing either view is only printed, so it does not escape
                // the detach callback.
                Glide.with(context).clear(ivFireWork)
                val context1 = ivDisco.context
                Glide.with(context1).clear(ivDisco)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
