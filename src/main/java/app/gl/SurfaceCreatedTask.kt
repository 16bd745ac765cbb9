package app.gl

/** Posted to the UI thread once the GL surface exists: the renderer's listener gets the camera texture. */
class SurfaceCreatedTask(private val renderer: GlRenderer) : Runnable {
    override fun run() {
        renderer.listener.onSurfaceCreated(renderer.texture.surfaceTexture)
    }
}
