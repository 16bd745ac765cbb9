/*
 * Runnable that turns the twin's content layout with the head's yaw, then starts three separate 60
 * ms animations: scale from faceInScreenRect's width, and x and y centring the layout above
 * twin.faceRect.
 */
package overlay

import android.graphics.RectF
import com.google.mlkit.vision.face.Face
import analytics.floatAnimatorOf

class TwinFaceTask(
  private val faceInScreenRect: RectF,
  private val twin: OverlayYouAndMe,
  private val face: Face) : Runnable {
  override fun run() {
    // For example, a face 300 wide with baseSize 600 gives 300 / 600 * 0.4 = 0.2.
    val scale =
      faceInScreenRect.width() / twin.baseSize * 0.4f

    val bindingRoot = twin.binding.contentLayout
    val geminiGRatio = face.headEulerAngleY / 5f
    // Only the upper side is capped, so a yaw of -30 gives -6 degrees.
    val rotationY = if (geminiGRatio < 45f) geminiGRatio else 45f
    bindingRoot.rotationY = rotationY

    val animator = floatAnimatorOf(bindingRoot.scaleX, scale).apply {
      onProgress = OverlayYouAndMe.ScaleLambda(twin)
      duration = 60L
    }
    animator.start()

    val animatorY = floatAnimatorOf(
      bindingRoot.y, twin.faceRect.top - bindingRoot.height).apply {
      onProgress = OverlayYouAndMe.SetYLambda(twin)
      duration = 60L
    }
    animatorY.start()

    val animatorX = floatAnimatorOf(
      bindingRoot.x,
      ((twin.faceRect.width() - bindingRoot.width) / 2) + twin.faceRect.left
    ).apply {
      onProgress = OverlayYouAndMe.SetXLambda(twin)
      duration = 60L
    }
    animatorX.start()
  }

}
