/*
 * Runs the shared ML Kit face detector on a camera image and blocks until it finishes, so it
 * cannot be called on the main thread. It then returns the face with the largest bounding box.
 */
package app.face

import android.media.Image
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector

object FaceFinder {

    /**
     * Must be assigned before the first call, or reading it throws.
     */
    lateinit var detector: FaceDetector

    fun findLargestFace(image: Image, rotation: Int): Face? {
        // tim largest face
        val faces = Tasks.await(detector.process(image, rotation))

        if (faces.isNullOrEmpty()) {
            return null
        }

        if (faces.size == 1) {
            return faces[0]
        }

        var largest = faces[0]
        var maxSize = largest.boundingBox.width() * largest.boundingBox.height()

        for (f in faces.subList(1, faces.size)) {
            val rect = f.boundingBox
            val size = rect.width() * rect.height()
            // A strict comparison keeps the earlier face on ties, but 100x80 (8000) loses to 90x90
            // (8100).
            if (maxSize < size) {
                maxSize = size
                largest = f
            }
        }

        return largest
    }
}
