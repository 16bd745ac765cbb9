// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): a found face, its box and head yaw.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(val boundingBox: Rect, val headEulerAngleY: Float = 0f)
