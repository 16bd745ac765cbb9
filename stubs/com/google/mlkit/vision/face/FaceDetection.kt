// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): hands out the stand-in detector.
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
