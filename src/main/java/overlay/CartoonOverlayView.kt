/*
 * Shows cartoon images over a tracked face. setFilterData stores the candidate images, and start
 * runs an IntervalTimer whose ticks load a random one into ivFilter on the main thread. drawFace
 * posts a CartoonFaceTask only when the face rect changes enough. prepare resets the container
 * transforms, and clear and finish cancel the jobs.
 */
package overlay

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.loadImageDefault
import android.content.Context
import android.graphics.RectF
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.FilterItemBaseBinding
import app.face.ScratchRect
import app.face.area
import app.face.distance
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.mycartooncharacter.princess.prince.R
import com.google.mlkit.vision.face.Face
import kotlin.coroutines.CoroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CartoonOverlayView(context: Context) : FrameLayout(context), OutputFilterRenderer,
    CoroutineScope {

    private val logTag = "checkOverlayEnd2023"

    val binding = FilterItemBaseBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val cardSize = context.resources.getDimension(R.dimen._110sdp)


    /**
     * Last accepted face rect, used as the reference for the change check in drawFace; volatile so
     * a write from the calling thread is visible to other threads.
     */
    @Volatile
    var faceRect: RectF = RectF()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    private var startJob: Job = Job()
    private val images = arrayListOf<Image>()
    override val name: String
        get() = OutputFilterRenderer.FilterRendererUtils.getClassName(this)

    override fun setOutputBackground(imageResource: ImageResource) {

    }

    override fun reset() {

    }

    override fun setFilter(filter: FilterStyle) {

    }

    /**
     * Replaces the list that every timer tick in start picks from.
     */
    override fun setFilterData(filter: FilterStyleData) {
        images.clear()
        images.addAll(filter.images)
    }

    override fun start() {
        // Cancels any earlier timer first, so at most one timer swaps images at a time.
        filterJob.cancel()
        startJob.cancel()
        startJob = IntervalTimer()
            .startStatic(7000L,
                50L,
                { tick ->
                    withContext(Dispatchers.Main) {
                        // Only URLs not starting with "http" qualify; if none do, random() throws,
                        // the catch prints it and no new image is loaded.
                        try {
                            binding.ivFilter.loadImageDefault(
                                ImageResource.UrlImage(
                                    images.filter { !it.url.startsWith("http") }.random().url
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, {})
    }


    private var filterJob: Job = Job()

    override fun drawFace(face: Face, faceInScreenRect: RectF) {
        OutputFilterRenderer.FilterRendererUtils.validateFace(face, faceInScreenRect)
        // A rect equal to ScratchRect.rect after validation marks an invalid face, which is
        // skipped.
        if (faceInScreenRect == ScratchRect.rect) {
            Log.d(logTag, "oke feng, we have an invalid face")
            return
        }
        Log.d(
            logTag,
            "updateFace: current ${faceRect.area()} new = ${faceInScreenRect.area()}"
        )
        // Only react when the face moved or resized noticeably
        if ((faceRect.area() - faceInScreenRect.area()).absoluteValue > 10000F
            || faceRect.distance(faceInScreenRect).absoluteValue > 100F
        ) {
            // Stored before posting so later frames are compared with this rect. For example, an
            // area change of 2000 with a distance of 30 is ignored, while a distance of 150 starts
            // a new task.
            faceRect = faceInScreenRect
            // View.post runs the task on the UI thread.
            post(CartoonFaceTask(faceInScreenRect, this, face))
        }
    }

    override fun clear() {
        filterJob.cancel()
    }

    override fun setScreenRect(rectF: RectF) {

    }

    override fun setParentOverlayCallback(callback: OverlayCallback) {

    }

    override fun prepare() {
        // Runs on the UI thread and returns the container to no rotation, unit scale and zero
        // translation before new updates.
        post {
            binding.filterContainer.rotation = 0F
            binding.filterContainer.rotationY = 0F
            binding.filterContainer.scaleX = 1F
            binding.filterContainer.scaleY = 1F
            binding.filterContainer.translationX = 0F
            binding.filterContainer.translationY = 0F
        }
    }

    /**
     * Unlike clear, which cancels only filterJob, this also stops the image timer.
     */
    override fun finish() {
        filterJob.cancel()
        startJob.cancel()
    }
}
