/*
 * Face-following overlay that shows a randomly chosen local image and moves it over the detected
 * face. drawFace skips the ScratchRect sentinel and small size changes, stores the rect and posts
 * SetContentForFace to the UI thread, which animates scale and position over 60 ms. start restarts
 * an IntervalTimer whose block loads a random non-http image from the list that setFilterData
 * fills, and finish cancels both jobs.
 */
package overlay

import android.content.Context
import android.graphics.RectF
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.face.area
import app.face.ScratchRect
import com.google.mlkit.vision.face.Face
import app.binding.ImageBaseBinding
import analytics.FloatAnimator
import analytics.ImageResource
import analytics.IntervalTimer
import analytics.dpToPx
import analytics.floatAnimatorOf
import analytics.logDebug
import analytics.loadImage
import com.bumptech.glide.load.engine.DiskCacheStrategy

class OverlayTwin(context: Context) : FrameLayout(context, null, 0),
    CoroutineScope,
    OutputFilterRenderer {

  private val tag = "checkOverlayEnd2023"
  private val binding = ImageBaseBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Face width in pixels that maps to scale 1 in SetContentForFace.
   */
  private val thresholdPx = 300.dpToPx

  // Applies the interpolated scale and position of the three animators to the root view
  private class ScaleAnimationUpdater(
      private val overlay: OverlayTwin,
      private val scaleAnimator: FloatAnimator,
      private val xAnimator: FloatAnimator,
      private val yAnimator: FloatAnimator) : (Float) -> Unit {
    /**
     * All three values are read at the same fraction, so scale and position change together in one
     * frame.
     */
    override fun invoke(f: Float) {
      with(overlay) {
        binding.root.apply {
          scaleX = scaleAnimator.valueAt(f)
          scaleY = scaleAnimator.valueAt(f)
          x = xAnimator.valueAt(f)
          y = yAnimator.valueAt(f)
        }
      }
    }
  }

  companion object {
    const val defaultIndex = 0
  }

  //---------data
  @Volatile private var faceRect = RectF()

  //---------jobs
  private var timerJob: Job = Job()
  private var imageJob: Job = Job()

  override fun drawFace(face: Face, faceInScreenRectFace: RectF) {
    super.drawFace(face, faceInScreenRectFace)
    // A rect equal to ScratchRect.rect counts as no face and leaves the overlay where it is.
    if (faceInScreenRectFace == ScratchRect.rect) {
      Log.d(tag, "oke alex, we have an invalid face")
      return
    }
    Log.d(tag, "updateFace: current ${faceRect.area()} new = ${faceInScreenRectFace.area()}")
    // Small changes are ignored: areas of 40000 and 44100 differ by only 4100, so no update is
    // posted.
    if (abs(faceRect.area() - faceInScreenRectFace.area()) > 10000f) {
      // Stored before posting so the next drawFace compares against this rect.
      faceRect = faceInScreenRectFace
      post(SetContentForFace(this, faceInScreenRectFace))
    }
  }

  private class SetContentForFace(
      private val overlay: OverlayTwin,
      private val faceInScreenRect: RectF) : Runnable {
    override fun run() {
      val bindingRoot = overlay.binding.root
      // A face exactly thresholdPx wide gives scale 1, and one half as wide gives 0.5.
      val scale = faceInScreenRect.width() / overlay.thresholdPx

      val scaleAnimator = floatAnimatorOf(bindingRoot.scaleX, scale)
      val xAnimator = floatAnimatorOf(
          bindingRoot.x,
          ((faceInScreenRect.width() - bindingRoot.width) / 2) + faceInScreenRect.left
      )
      // Places the root's bottom edge at the face's top, using the unscaled height.
      val yAnimator = floatAnimatorOf(bindingRoot.y, faceInScreenRect.top - bindingRoot.height)

      // One driver from 0 to 1 feeds all three animators, so each frame sets scale, x and y from
      // the same fraction.
      val animator = floatAnimatorOf(0f, 1f).apply {
        onProgress = ScaleAnimationUpdater(overlay, scaleAnimator, xAnimator, yAnimator)
        duration = 60L
      }
      animator.start()
    }
  }

  /**
   * Filled by setFilterData and read by the timer block in start.
   */
  private val images = ArrayList<Image>()

  override fun clear() {
    // Only the image job is cancelled here, so the timer keeps running.
    imageJob.cancel()
  }

  override fun reset() {
  }

  override fun finish() {
    imageJob.cancel()
    timerJob.cancel()
  }

  override val name: String
    get() = super.name

  override fun setFilter(filter: FilterStyle) {
  }

  override fun setFilterData(filter: FilterStyleData) {
    images.clear()
    images.addAll(filter.images)
  }

  override fun start() {
    // Both jobs are cancelled first, so repeated start calls leave a single timer.
    imageJob.cancel()
    timerJob.cancel()
    timerJob = IntervalTimer().startStatic(
        7000L, 200L,
        {
          withContext(Dispatchers.Main) {
            try {
              // If every url starts with "http" or the list is empty, random() throws and the
              // catch only prints it.
              val r = images
                  .filter { all ->
                    !all.url.startsWith("http")
                  }
                  .random()
              logDebug("set url = ${r.url}")
              // Uses Glide's ALL disk cache strategy for the chosen image.
              binding.ivContent.loadImage(ImageResource.UrlImage(r.url)) {
                it.diskCacheStrategy(DiskCacheStrategy.ALL)
              }
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }) {
    }
  }

  override fun prepare() {
    post {
    }
  }

  override fun setOutputBackground(imageResource: ImageResource) {
  }

  override fun setScreenRect(rectF: RectF) {
  }

  override fun setParentOverlayCallback(callback: OverlayCallback) {
  }

  /**
   * coroutine
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main
}
