// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): detector options; the stand-in reads none.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(val contourMode: Int, val landmarkMode: Int) {
    /**
     * Unlike ML Kit's builder, this one has no performance, classification, face-size or tracking
     * setters.
     */
    class Builder {
        private var contourMode = CONTOUR_MODE_NONE
        private var landmarkMode = LANDMARK_MODE_NONE
        fun setContourMode(mode: Int) = apply { contourMode = mode }
        fun setLandmarkMode(mode: Int) = apply { landmarkMode = mode }
        fun build() = FaceDetectorOptions(contourMode, landmarkMode)
    }

    companion object {
        const val CONTOUR_MODE_NONE = 1
        const val LANDMARK_MODE_NONE = 1
        const val LANDMARK_MODE_ALL = 2
    }
}
