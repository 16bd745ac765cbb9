/*
 * Runnable that turns the cartoon's filter container with the head's yaw, then starts three
 * separate 60 ms animations: scale from faceInScreenRect's width, and x and y centring the
 * container above cartoon.faceRect.
 */
package overlay

import android.graphics.RectF
import com.google.mlkit.vision.face.Face
import analytics.floatAnimatorOf

class CartoonFaceTask(
    private val faceInScreenRect: RectF,
    private val cartoon: CartoonOverlayView,
    private val face: Face) : Runnable {
  override fun run() {
    // For example, a face 300 wide with cardSize 600 gives 300 / 600 * 0.7 = 0.35.
    val scale = faceInScreenRect.width() / cartoon.cardSize * 0.7f

    val bindingRoot = cartoon.binding.filterContainer
    val geminiGRatio = face.headEulerAngleY / 5f
    // Only the upper side is capped, so a yaw of -30 gives -6 degrees.
    val rotationY = if (geminiGRatio < 45f) geminiGRatio else 45f
    bindingRoot.rotationY = rotationY

    val animator = floatAnimatorOf(bindingRoot.scaleX, scale).apply {
      onProgress = ScaleUpdater(cartoon)
      duration = 60L
    }
    animator.start()

    val animatorY = floatAnimatorOf(
        bindingRoot.y, cartoon.faceRect.top - bindingRoot.height).apply {
      onProgress = YPositionUpdater(cartoon)
      duration = 60L
    }
    animatorY.start()

    val animatorX = floatAnimatorOf(
        bindingRoot.x,
        ((cartoon.faceRect.width() - bindingRoot.width) / 2) + cartoon.faceRect.left
    ).apply {
      onProgress = XPositionUpdater(cartoon)
      duration = 60L
    }
    animatorX.start()
  }
}
