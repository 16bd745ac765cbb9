/*
 * Tracks the largest face in camera frames from an ImageReader and sends its box to the preview
 * filter view. The activity's switchingCamera flag works as a busy gate: frames that arrive while
 * one is being processed are acquired and closed at once. For each processed frame, the view,
 * surface and crop rectangles on the activity are refreshed. The face box is then mapped through
 * these rectangles on the UI thread.
 */
package app.scan.viewmodel

import android.graphics.RectF
import android.media.Image
import android.media.ImageReader
import app.face.FaceFinder
import app.camera.CameraFacing
import app.face.ScratchRect
import com.master.timewarp.view.scan.GPUCameraActivity

internal class ImageAvailableListener(private val activity: GPUCameraActivity) :
    ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        if (activity.switchingCamera.get()) {
            // Nếu đang xử lý frame trước, chỉ cần skip frame
            try {
                // Consume ảnh để tránh accumulate
                reader.acquireLatestImage()?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        activity.switchingCamera.set(true)  // Đánh dấu đang xử lý
        val image: Image? = reader.acquireLatestImage()
        if (image == null) {
            activity.switchingCamera.set(false)
            return
        }
        try {
            var width = image.width
            var height = image.height
            val rotation = activity.getRotationCompensation()
            // For a 90 or 270 degree rotation the frame is upright in portrait. A 640x480 image
            // therefore gives a 480x640 viewRect, and surfaceRect takes the preview size with
            // width and height swapped. For other rotations surfaceRect keeps its earlier value.
            if (rotation == 90 || rotation == 270) {
                width = image.height
                height = image.width
                activity.surfaceRect = RectF(
                    0f,
                    0f,
                    activity.previewSize.height.toFloat(),
                    activity.previewSize.width.toFloat()
                )
            }
            activity.viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            activity.cropRect =
                RectF(
                    0f,
                    0f,
                    activity.binding.previewFilter.width.toFloat(),
                    activity.binding.previewFilter.height.toFloat()
                )

            //find largest face
            val bound = FaceFinder.findLargestFace(image, activity.getRotationCompensation())
            if (bound != null) {
                activity.runOnUiThread {
                    // The face box goes from the camera image through the preview surface to the
                    // filter view; the front camera's picture is mirrored.
                    val rects = arrayOf(activity.viewRect, activity.surfaceRect, activity.cropRect)
                    val mirror = activity.cameraFacing == CameraFacing.FRONT
                    val scale = RectScaleUtils.chainScale(1f, *rects)
                    val x1 = RectScaleUtils.chainOffset(bound.boundingBox.left.toFloat(), mirror, *rects)
                    val x2 = RectScaleUtils.chainOffset(bound.boundingBox.right.toFloat(), mirror, *rects)
                    // Mirroring can make the mapped left edge greater than the right edge, so
                    // minOf and maxOf restore a left-to-right order.
                    val face = RectF(minOf(x1, x2), bound.boundingBox.top * scale, maxOf(x1, x2), bound.boundingBox.bottom * scale)
                    activity.binding.previewFilter.drawFace(bound, face)
                    activity.binding.previewFilter.setScreenRect(face)
                }
            } else {
                // When no face is found, the screen rect falls back to ScratchRect.rect.
                activity.binding.previewFilter.setScreenRect(ScratchRect.rect)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The flag is cleared and the image closed on every path, including exceptions, so
            // later frames are not all skipped.
            activity.switchingCamera.set(false)  // Reset flag sau khi xử lý xong
            image.close()
        }
    }
}
