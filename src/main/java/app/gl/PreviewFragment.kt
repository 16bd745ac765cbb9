package app.gl

import android.graphics.SurfaceTexture

/** The camera's output texture: each new camera frame is counted on [owner] and a render is requested. */
class PreviewFragment(textureId: Int) : SurfaceTexture.OnFrameAvailableListener {
    val surfaceTexture = SurfaceTexture(textureId).also { it.setOnFrameAvailableListener(this) }
    var owner: GlRenderer? = null

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        val renderer = owner ?: return
        synchronized(renderer) { renderer.frameRequests++ }
        renderer.glView.requestRender()
    }
}
