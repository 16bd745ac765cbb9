package app.gl

import android.opengl.GLES20

/** A render target: framebuffer [fbo] (0 = the window) and its size. */
class RenderState {
    var width = 0
    var height = 0
    var fbo = 0

    fun resize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun prepare() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo)
        GLES20.glViewport(0, 0, width, height)
    }
}
