/*
 * Shows seven tappable filter slots inflated from layout_overlay_mystery and runs a separate timed
 * animation job for each one. start wires each slot's container to cancel that slot's previous job
 * and launch a new one through startFilterAnimation. finish cancels all seven jobs, and reset
 * clears the images. Most other renderer calls are empty, and setFilterData only stores the
 * filter's images.
 */
package overlay

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.binding.MysteryOverlayBinding
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import analytics.IntervalTimer
import analytics.ImageResource
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.mycartooncharacter.princess.prince.R
import com.google.mlkit.vision.face.Face
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FilterOverlayView (context: Context) : FrameLayout(context), CoroutineScope, OutputFilterRenderer {
    /**
     * Each slot starts with a plain Job, so cancel() in start or finish works before the first
     * tap.
     */
    var filterJob1: Job = Job()
    var filterJob2: Job = Job()
    var filterJob3: Job = Job()
    var filterJob4: Job = Job()
    var filterJob5: Job = Job()
    var filterJob6: Job = Job()
    var filterJob7: Job = Job()
    val filterImages: ArrayList<Image> = ArrayList()
    val binding: MysteryOverlayBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so view is the
        // layout's own root.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_overlay_mystery, this, false)
        addView(view)
        // All fourteen children must exist; requireChild throws with the resource name otherwise.
        val ivFilter1: ImageView = requireChild(view, R.id.iv_filter1)
        val ivFilter2: ImageView = requireChild(view, R.id.iv_filter2)
        val ivFilter3: ImageView = requireChild(view, R.id.iv_filter3)
        val ivFilter4: ImageView = requireChild(view, R.id.iv_filter4)
        val ivFilter5: ImageView = requireChild(view, R.id.iv_filter5)
        val ivFilter6: ImageView = requireChild(view, R.id.iv_filter6)
        val ivFilter7: ImageView = requireChild(view, R.id.iv_filter7)
        val rl1: RelativeLayout = requireChild(view, R.id.rl1)
        val rl2: RelativeLayout = requireChild(view, R.id.rl2)
        val rl3: RelativeLayout = requireChild(view, R.id.rl3)
        val rl4: RelativeLayout = requireChild(view, R.id.rl4)
        val rl5: RelativeLayout = requireChild(view, R.id.rl5)
        val rl6: RelativeLayout = requireChild(view, R.id.rl6)
        val rl7: RelativeLayout = requireChild(view, R.id.rl7)
        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        binding = MysteryOverlayBinding(
            view as LinearLayout,
            ivFilter1,
            ivFilter2,
            ivFilter3,
            ivFilter4,
            ivFilter5,
            ivFilter6,
            ivFilter7,
            rl1,
            rl2,
            rl3,
            rl4,
            rl5,
            rl6,
            rl7
        )
    }

    // Finds a required child of the inflated layout and fails with its resource name when it is missing
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * The default drawFace from OutputFilterRenderer is used unchanged.
     */
    override fun drawFace(face: Face, faceRect: RectF) = super.drawFace(face, faceRect)

    override fun setFilter(filter: FilterStyle) {

    }

    /**
     * Clearing first means each call replaces the stored images instead of appending to them.
     */
    override fun setFilterData(filter: FilterStyleData) {
        filterImages.clear()
        filterImages.addAll(filter.images)
    }

    override fun setOutputBackground(imageResource: ImageResource) {}

    override fun clear() {}

    override fun setScreenRect(rectF: RectF) {}

    override fun setParentOverlayCallback(callback: OverlayCallback) {}

    override fun prepare() {
        post { }
    }

    /**
     * The callback fires with true before the timer starts, and again through
     * MysteryLaunchCallback when the timer completes. The timer gets 7000 and 200 and calls
     * MysteryLaunchJob.launchJob for this view and slot. The returned Job is what start stores and
     * what finish cancels.
     */
    fun startFilterAnimation(filterView: ImageView, onAnimationFinished: (isFinished: Boolean) -> Unit): Job {
        onAnimationFinished(true)
        return IntervalTimer().startStatic(7000, 200, MysteryLaunchJob(this, filterView)::launchJob) {
            MysteryLaunchCallback(onAnimationFinished).invoke()
        }
    }

    override fun start() {
        // Each slot restarts its own animation on a tap; the previous run of that slot is cancelled.
        binding.rl1.setOnClickListener { filterJob1.cancel(); filterJob1 = startFilterAnimation(binding.ivFilter1) {} }
        binding.rl2.setOnClickListener { filterJob2.cancel(); filterJob2 = startFilterAnimation(binding.ivFilter2) {} }
        binding.rl3.setOnClickListener { filterJob3.cancel(); filterJob3 = startFilterAnimation(binding.ivFilter3) {} }
        binding.rl4.setOnClickListener { filterJob4.cancel(); filterJob4 = startFilterAnimation(binding.ivFilter4) {} }
        binding.rl5.setOnClickListener { filterJob5.cancel(); filterJob5 = startFilterAnimation(binding.ivFilter5) {} }
        binding.rl6.setOnClickListener { filterJob6.cancel(); filterJob6 = startFilterAnimation(binding.ivFilter6) {} }
        binding.rl7.setOnClickListener { filterJob7.cancel(); filterJob7 = startFilterAnimation(binding.ivFilter7) {} }
    }

    /**
     * Cancelling a job that is already done or was never started has no effect, so finish can run
     * at any point.
     */
    override fun finish() {
        filterJob1.cancel()
        filterJob2.cancel()
        filterJob3.cancel()
        filterJob4.cancel()
        filterJob5.cancel()
        filterJob6.cancel()
        filterJob7.cancel()
    }

    override fun reset() {
        // 0 is not a valid resource id, so each ImageView is left without a drawable.
        binding.ivFilter1.setImageResource(DEFAULT_STATE)
        binding.ivFilter2.setImageResource(DEFAULT_STATE)
        binding.ivFilter3.setImageResource(DEFAULT_STATE)
        binding.ivFilter4.setImageResource(DEFAULT_STATE)
        binding.ivFilter5.setImageResource(DEFAULT_STATE)
        binding.ivFilter6.setImageResource(DEFAULT_STATE)
        binding.ivFilter7.setImageResource(DEFAULT_STATE)
    }

    /**
     * The scope has no Job of its own, so jobs cannot be cancelled through it; each slot's job is
     * cancelled through its filterJob field.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * The name is the default from OutputFilterRenderer.
     */
    override val name: String
        get() = super.name

    companion object {
        private const val DEFAULT_STATE = 0
    }

}
