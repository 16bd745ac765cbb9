package app.camera

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.GLSurfaceView
import android.view.View
import app.encoder.EncoderListener
import app.encoder.EncoderTrack
import app.encoder.Mp4Muxer
import app.encoder.MuxerSettings
import app.gl.GlRenderer
import app.timewarp.CameraGLSurfaceView

/**
 * One camera session on a GL view: the renderer that shows the camera, the camera thread (started once the
 * renderer's texture exists) and the encoders of the running recording, which EncoderStarter sets up.
 */
class CameraRecorder(
    cameraCallback: CameraCallback,
    glView: CameraGLSurfaceView,
    facing: CameraFacing,
    cameraManager: CameraManager,
    @JvmField val isLand: Boolean,
    @JvmField val rotation: Int
) {
    @JvmField var callback: CameraCallback? = cameraCallback
    private val controller = CameraController(
        glView.context, cameraManager, facing, cameraCallback, CameraListenerAdapter(this), 1280, 960
    )
    @JvmField var renderer: GlRenderer? = GlRenderer(glView, RendererListenerAdapter(this))
    @JvmField var muxer: Mp4Muxer? = null
    @JvmField val captureView: View = glView
    @JvmField var width = 720
    @JvmField var height = 1280
    @JvmField val bitRate = 4_000_000
    @JvmField val frameRate = 30
    @JvmField var videoConfig: EGLContext? = null
    @JvmField var soundPlaying = false
    @JvmField val cropToFill = true
    var isStarted = false
    private var previewStarted = false

    val cameraHandler: CameraHandler? get() = controller.handler
    val handler: CameraHandler? get() = cameraHandler
    val isFlashSupported: Boolean get() = controller.flashSupported

    var imageListener: ImageReader.OnImageAvailableListener?
        get() = controller.imageAvailableListener
        set(value) = synchronized(controller) { controller.imageAvailableListener = value }

    /** The video track draws the renderer's frames while it records; the file is ready once every track stopped. */
    @JvmField val encoderListener = object : EncoderListener {
        override fun onPrepared(track: EncoderTrack) {
            if (track is MuxerSettings) renderer?.let { synchronized(it) { it.muxer = track } }
        }

        override fun onStopped(track: EncoderTrack) {
            if (track.muxer.isRecording) return
            renderer?.let { synchronized(it) { it.muxer = null } }
            callback?.onVideoFileReady()
        }
    }

    init {
        glView.setRenderer(renderer)
        glView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    /** The renderer's texture exists: the camera thread starts and opens the camera into it. */
    fun startPreview(surfaceTexture: SurfaceTexture) {
        if (previewStarted) return
        previewStarted = true
        renderer?.glView?.queueEvent { videoConfig = EGL14.eglGetCurrentContext() }
        controller.surfaceTexture = surfaceTexture
        Thread(controller, "CameraThread").start()
    }

    /** The overlay's last frame is captured: the recording ends. */
    fun onCaptureReady() = stop()

    /** Ends the running recording, if any; the callback then hears that the file is ready. */
    fun stop() {
        muxer?.stop()
        isStarted = false
    }
}
