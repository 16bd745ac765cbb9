package gl

import app.gl.GlRenderer
import taskstate.BitmapRenderer

/** On the GL thread: the preview stage draws [bitmapRenderer]'s overlay on every frame. */
class DrawFrameRunnable(private val renderer: GlRenderer, private val bitmapRenderer: BitmapRenderer) : Runnable {
    override fun run() {
        renderer.previewState?.bitmapRenderer = bitmapRenderer
    }
}
