package app.gl

import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.Size
import app.encoder.MuxerSettings
import app.ui.dialog.PreviewCallback
import taskstate.TaskState

/** The camera renderer on [glView]: the state PreviewRenderer draws with, and the listener told when its surface is ready. */
class GlRenderer(@JvmField val glView: GLSurfaceView, @JvmField val listener: RendererListener) : PreviewRenderer() {

    /** Renderer events for the recorder. */
    interface RendererListener {
        fun onSurfaceCreated(surfaceTexture: SurfaceTexture)
    }

    @JvmField var rotation = 0
    @JvmField var aspectRatio = 1f
    @JvmField var previewSize = Size(1, 1)
    @JvmField val transformMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    val scaleMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    val mvpMatrix = FloatArray(16)
    val viewMatrix = FloatArray(16)
    val projectionMatrix = FloatArray(16)
    var currentScale = 1f
    var targetScale = 1f

    // Frames the camera delivered (requests) and frames latched into the texture (updates).
    var frameRequests = 0
    var frameUpdates = 0

    lateinit var texture: PreviewFragment
    val textureReady get() = this::texture.isInitialized
    @JvmField var textureId = 0
    var programId = 0
    lateinit var drawer: Drawer
    lateinit var offscreen: RenderState
    var previewState: TaskState? = null
    var recordState: TaskState? = null
    var pendingRelease = false
    var callback: PreviewCallback? = null

    // The video encoder of the running recording; each drawn frame also goes to it.
    var muxer: MuxerSettings? = null
}
