/*
 * Shows two image slots and tracks a detected face. setFilterData fills a shared image list, and
 * start launches two IntervalTimer loops whose callbacks load a random non-http image into one
 * slot each on the main thread. drawFace drops the sentinel invalid rect. When the face moved or
 * resized enough, it records the rect in faceRect and posts a TwinFaceTask. finish cancels all
 * four jobs, while clear cancels only the two image jobs.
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
import app.binding.IconPairBinding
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
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OverlayYouAndMe(context: Context) : FrameLayout(context), OutputFilterRenderer,
    CoroutineScope {
    /**
     * The scope's context has only a dispatcher and no Job, so running work is stopped through the
     * stored job fields rather than by cancelling the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    companion object{
        val zero = 0
    }
    override val name: String
        get() = OutputFilterRenderer.FilterRendererUtils.getClassName(this)
    @JvmField
    val tag = "checkOverlayEnd2023"
    /**
     * Inflating with attachToParent set to true makes the binding's views children of this layout
     * as soon as it is constructed.
     */
    val binding: IconPairBinding = IconPairBinding
        .inflate(LayoutInflater.from(context), this, true)
    val baseSize =
        context.resources.getDimension(R.dimen._110sdp)

    /**
     * setFilterData writes this list and the timer callbacks read it on the main thread.
     */
    val images: ArrayList<Image> = arrayListOf()


    /**
     * Holds the last accepted face rect. It starts empty with area 0, so a first face of 200x200
     * (area 40000) differs by 40000 > 10000 and is accepted.
     */
    @Volatile
    var faceRect = RectF()

    override fun setScreenRect(rectF: RectF) {
    }

    override fun setFilterData(filter: FilterStyleData) {
        // Clearing first makes each call replace the list instead of appending to it.
        images.clear()
        images.addAll(filter.images)
    }

    override fun setOutputBackground(imageResource: ImageResource) { }

    override fun setParentOverlayCallback(callback: OverlayCallback) { }

    /**
     * Starting each field with a fresh Job lets start and finish call cancel before any timer has
     * been created.
     */
    var firstLoopJob: Job = Job()
    var secondLoopJob: Job = Job()

    override fun start() {
        // Cancelling before reassigning keeps repeated start calls from leaving older timers
        // running alongside the new ones.
        firstImageJob.cancel()
        secondImageJob.cancel()
        firstLoopJob.cancel()
        // On every tick, show a random local (non-http) image in each slot
        firstLoopJob = IntervalTimer().startStatic(
            7000L,
            200L,
            {
                // The timer callback runs in a suspend context and switches to Main because the
                // image view is updated here.
                withContext(Dispatchers.Main) {
                    try {
                        // Only non-http URLs are candidates. If none remain, random() throws
                        // NoSuchElementException, the catch below logs it, and that tick loads
                        // nothing.
                        val image = images.filter{
                            !it.url.startsWith("http")
                        }
                            .random()
                        binding.ivFilter2
                            .loadImageDefault(
                                ImageResource.UrlImage(image.url)
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            {}
        )
        // Same loop as above for ivFilter1; the previous job is cancelled just before being
        // replaced.
        secondLoopJob.cancel()
        secondLoopJob = IntervalTimer().startStatic(
            7000L,
            200L,
            {
                withContext(Dispatchers.Main) {
                    try {
                        val image = images.filter{
                            !it.url.startsWith("http")
                        }
                            .random()
                        binding.ivFilter1
                            .loadImageDefault(
                                ImageResource.UrlImage(image.url)
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            {}
        )
    }

    /**
     * This class and the two after it each take one float and write it to contentLayout, here as
     * the same scale on both axes.
     */
    class ScaleLambda(val overlay: OverlayYouAndMe):(Float)->Unit{
        override fun invoke(floatValue: Float) {
            overlay.binding.contentLayout.scaleX =
                floatValue
            overlay.binding.contentLayout.scaleY =
                floatValue
        }

    }
    class SetYLambda(val overlay: OverlayYouAndMe):(Float)->Unit{
        override fun invoke(floatValue: Float) {
            overlay.binding.contentLayout.y =
                floatValue
        }

    }
    class SetXLambda(val overlay: OverlayYouAndMe):(Float)->Unit{
        override fun invoke(floatValue: Float) {
            overlay.binding.contentLayout.x =
                floatValue
        }

    }

    override fun setFilter(filter: FilterStyle) {

    }


    override fun prepare() {

        post {
        }
    }

    var firstImageJob = Job()
    var secondImageJob = Job()

    override fun reset() {}

    override fun drawFace(face: Face, faceInScreenRectFace: RectF) {
        OutputFilterRenderer.FilterRendererUtils.validateFace(face, faceInScreenRectFace)
        // == calls RectF.equals, so any rect with the same coordinates as ScratchRect.rect is
        // treated as invalid and ignored.
        if(faceInScreenRectFace == ScratchRect.rect){
            Log.d(tag, "oke feng, we have an invalid face")
            return
        }
        Log.d(tag, "updateFace: current ${faceRect.area()} " +
                "new = ${faceInScreenRectFace.area()}"
        )
        // Only move the overlay when the face changed size or position noticeably
        if(
            abs(faceRect.area() - faceInScreenRectFace.area()) > 10000f
            || abs(faceRect.distance(faceInScreenRectFace)) > 100f
        ){
            // The caller's RectF object is kept by reference. Later calls compare against it: an
            // area change from 40000 to 45000 (5000) is skipped unless the distance also exceeds
            // 100.
            faceRect = faceInScreenRectFace
            // TwinFaceTask runs later on the view's UI thread with the new rect, this overlay and
            // the face.
            post(
                TwinFaceTask(
                    faceInScreenRectFace,
                    this, face
                )
            )
        }
    }

    override fun clear() {
        // Only the image jobs stop here; the two timer loops keep running until finish.
        firstImageJob.cancel()
        secondImageJob.cancel()
    }

    override fun finish() {
        firstImageJob.cancel()
        secondImageJob.cancel()
        firstLoopJob.cancel()
        secondLoopJob.cancel()
    }
}
