package gl

import app.gl.GlRenderer

/** On the GL thread: drops the renderer's stages, encoder and capture, and frees the camera texture. */
class ReleaseRunnable(private val renderer: GlRenderer) : Runnable {
    override fun run() {
        renderer.previewState?.release()
        renderer.previewState = null
        renderer.recordState = null
        renderer.callback = null
        synchronized(renderer) { renderer.muxer = null }
        if (renderer.textureReady) {
            renderer.texture.owner = null
            renderer.texture.surfaceTexture.release()
        }
    }
}
