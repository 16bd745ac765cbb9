// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): no model; the box of the pixels of the
// luma plane that stand out from the frame's corner pixel is reported as one face, a blank frame gives none.
package com.google.mlkit.vision.face

import android.graphics.Rect
import android.media.Image
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.math.abs

class FaceDetector internal constructor(val options: FaceDetectorOptions) {

    fun process(image: Image, rotationDegrees: Int): Task<List<Face>> {
        val plane = image.planes[0]
        val buffer = plane.buffer
        val at = { x: Int, y: Int -> buffer.get(y * plane.rowStride + x * plane.pixelStride).toInt() and 0xFF }
        val background = at(0, 0)
        var box: Rect? = null
        for (y in 0 until image.height) for (x in 0 until image.width) {
            if (abs(at(x, y) - background) > THRESHOLD) box = box?.apply { union(x, y) } ?: Rect(x, y, x + 1, y + 1)
        }
        val faces = box?.let { listOf(Face(rotate(it, image.width, image.height, rotationDegrees))) } ?: emptyList()
        return Tasks.forResult(faces)
    }

    /** The box in the upright frame, as ML Kit reports it. */
    private fun rotate(r: Rect, w: Int, h: Int, degrees: Int): Rect = when (degrees) {
        90 -> Rect(h - r.bottom, r.left, h - r.top, r.right)
        180 -> Rect(w - r.right, h - r.bottom, w - r.left, h - r.top)
        270 -> Rect(r.top, w - r.right, r.bottom, w - r.left)
        else -> r
    }

    private companion object {
        const val THRESHOLD = 24
    }
}
