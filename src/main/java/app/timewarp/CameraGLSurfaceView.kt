package app.timewarp

import android.content.Context
import android.opengl.GLSurfaceView

/** The GL view the camera preview is drawn on (OpenGL ES 2). */
class CameraGLSurfaceView(context: Context) : GLSurfaceView(context) {
    init {
        setEGLContextClientVersion(2)
    }
}
