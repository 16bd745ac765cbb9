package app.face

import android.media.Image
import com.google.android.gms.tasks.Tasks
import p9.a_2
import p9.c_2

object FaceFinder {

    lateinit var faceDetection: c_2

    /**
     * Blocks until the task finishes, so call it off the main thread; a null or empty result
     * returns null.
     */
    fun findLargestFace(image: Image, rotation: Int): a_2? {
        // tim largest face
        val faces = Tasks.await(faceDetection.h(image, rotation))

        if (faces.isNullOrEmpty()) {
            return null
        }

        if (faces.size == 1) {
            return faces[0]
        }

        var largest = faces[0]
        var maxSize = largest.a.width() * largest.a.height()

        for (f in faces.subList(1, faces.size)) {
            val rect = f.a
            val size = rect.width() * rect.height()
            // Only a strictly larger area replaces the current pick, so on a tie the earlier entry
            // wins.
            if (maxSize < size) {
                maxSize = size
                largest = f
            }
        }

        return largest
    }
}
