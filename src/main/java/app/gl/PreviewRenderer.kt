/*
 * Drives a GL preview of a camera stream held in an external OES texture. onSurfaceCreated builds
 * the render states, texture and drawer, onSurfaceChanged sizes them and sets the projection, and
 * onDrawFrame draws each frame. On each frame it runs queued tasks, latches new camera frames and
 * draws with a projection-view-scale matrix. It can also hand one frame to a callback as a Bitmap,
 * feeds any muxer, and finally draws offscreenBuffer to the default framebuffer. Most state comes
 * from casting itself to GlRenderer, and onSurfaceCreated must run before the other callbacks
 * because both lateinit fields are set there.
 */
package app.gl

import android.graphics.Bitmap
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLException
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.Log
import app.ui.dialog.PreviewCallback
import com.master.timewarp.view.scan.GPUCameraActivity
import java.nio.IntBuffer
import java.util.LinkedList
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10
import taskstate.TaskState

abstract class PreviewRenderer : GLSurfaceView.Renderer {

    /**
     * Created and set up in onSurfaceCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offscreenBuffer: TaskState
    /**
     * Created in onSurfaceCreated, resized in onSurfaceChanged and prepared at the start of every
     * frame.
     */
    lateinit var renderState: RenderState
    /**
     * Work for the GL thread, drained in FIFO order at the start of each frame while holding this
     * list's own monitor, so no task runs mid-draw.
     */
    val pendingTasks = LinkedList<Runnable>()

    @Throws(Throwable::class)
    fun finalize() = Unit

    override fun onDrawFrame(gl: GL10?) {
        synchronized(pendingTasks) { while(pendingTasks.isNotEmpty()) pendingTasks.poll()!!.run() }
        renderState.prepare()
        val state = renderState
        this as GlRenderer
        // scaleM multiplies, so the old scale is undone before the new one is applied: with
        // currentScale 2 and targetScale 3 the matrix is scaled by 0.5, then by 3, and
        // currentScale becomes 3.
        if(currentScale != targetScale) {
            val scale = 1f / currentScale
            Matrix.scaleM(scaleMatrix, 0, scale, scale, 1f)
            Matrix.scaleM(scaleMatrix, 0, targetScale.also { currentScale = it }, targetScale, 1f)
        }
        synchronized(this) {
            // Calls updateTexImage once per outstanding request and refreshes transformMatrix each
            // time; frameUpdates 3 and frameRequests 5 give two latches. The lock on this keeps
            // the two counters consistent.
            if(frameUpdates != frameRequests) {
                do {
                    texture.surfaceTexture.updateTexImage()
                    texture.surfaceTexture.getTransformMatrix(transformMatrix)
                } while(++frameUpdates != frameRequests)
            }
        }
        // Set by onSurfaceCreated when a previewState already existed, so after a new GL context
        // the preview and record states are set up again and the preview is sized to renderState.
        if(pendingRelease) {
            previewState?.run {
                setup()
                setFrameSize(state.width, state.height)
            }
            recordState?.setup()
            pendingRelease = false
        }
        if(recordState != null) offscreen.prepare()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val viewScale = FloatArray(16)
        // Builds mvp = projection × view × scale, so vertices are scaled before the view and
        // projection apply.
        Matrix.multiplyMM(viewScale, 0, viewMatrix, 0, scaleMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewScale, 0)
        drawer.draw(programId, textureId, mvpMatrix, transformMatrix)
        // Captures one frame: the frame just drawn is read back and passed to the callback's
        // action. The callback is then cleared here and on the activity recorder's renderer, so
        // later frames are not captured.
        callback?.run {
            Log.d("checkGlPreviewRender", "getbitmapfromsurface: ")
            fun getBitmap(): Bitmap? {
                val egl = (EGLContext.getEGL() as EGL10).eglGetCurrentContext()
                val gl = egl.gl as GL10
                glView.run {
                    val w = width
                    val h = height
                    val bitmapBuffer = IntArray(w * h)
                    val bitmapSource = IntArray(bitmapBuffer.size)
                    val intBuffer = IntBuffer.wrap(bitmapBuffer)
                    intBuffer.position(0)
                    // Yields null when glReadPixels throws GLException.
                    return try {
                        gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer)
                        var offset1: Int
                        var offset2: Int
                        // Flip the rows vertically and swap the red and blue channels
                        for(i in 0 until h) {
                            offset1 = i * w
                            // glReadPixels returns the bottom row first, so row i is written to
                            // row h-1-i; with h = 4, row 0 lands in row 3.
                            offset2 = (h - i - 1) * w
                            for(j in 0 until w) {
                                val texturePixel = bitmapBuffer[offset1 + j]
                                val blue = texturePixel shr 16 and 255
                                val red = texturePixel shl 16 and 16711680
                                // Mask 0xFF00FF00 keeps alpha and green while the low and third
                                // bytes swap: 0x11223344 becomes 0x11443322.
                                val pixel = texturePixel and -16711936 or (red) or (blue)
                                bitmapSource[offset2 + j] = pixel
                            }
                        }
                        Log.d("checkGlPreviewRender", "done getbitmapfromsurface: ")
                        Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888)
                    } catch(e: GLException) {
                        Log.e("CreateBitmap", "createBitmapFromGLSurface: " + e.message, e)
                        null
                    }
                }
            }
            val bitmap = getBitmap()
            val previewCallback = this as PreviewCallback
            @Suppress("UNCHECKED_CAST")
            val onReady = previewCallback.action as (Bitmap) -> Unit
            val parent = previewCallback.target as GPUCameraActivity
            onReady.invoke(bitmap!!)
            with(parent) { cameraRecorder?.let { it.renderer?.callback = null } }
            callback = null
        }
        // Second pass: renderState is prepared again and previewState draws from offscreen.fbo.
        if(previewState != null) {
            state.prepare()
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            previewState!!.draw(offscreen.fbo)
        }
        synchronized(this) {
            // Runs under the same lock as the frame counters, using this frame's texture transform
            // and mvp matrix.
            muxer?.run { drawFrame(programId, textureId, transformMatrix, mvpMatrix) }
        }
        // Framebuffer 0 is the window surface, so offscreenBuffer draws renderState.fbo onto the
        // screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        offscreenBuffer.draw(renderState.fbo)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        renderState.resize(width, height)
        (this as GlRenderer).run {
            offscreen.resize(width, height)
            previewState?.setFrameSize(width, height)
            // The frustum spans the aspect ratio horizontally and ±1 vertically, with near 5 and
            // far 7; for 1080×1920, left and right are ∓0.5625. With the eye at z = 5, the origin
            // lies on the near plane.
            Matrix.frustumM(projectionMatrix, 0, -(width / height.toFloat()), width / height.toFloat(), -1f, 1f, 5f, 7f)
            GLES20.glViewport(0, 0, renderState.width, renderState.height)
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Rebuilt on every surface creation, replacing any states from an earlier GL context.
        renderState = RenderState()
        offscreenBuffer = TaskState()
        offscreenBuffer.setup()
        (this as GlRenderer).run {
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            textureId = textures[0]
            texture = PreviewFragment(textureId)
            texture.owner = this
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            // Linear filtering when magnifying, nearest when minifying; external OES textures
            // accept only clamp-to-edge wrapping.
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            offscreen = RenderState()
            drawer = Drawer()
            drawer.setup()
            // Eye at (0,0,5) looking at the origin with +Y up.
            Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 5f, 0f, 0f, 0f, 0f, 1f, 0f)
            // Defers the rebuild of previewState to the next onDrawFrame.
            if(previewState != null) pendingRelease = true
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, textures, 0)
            // Runs SurfaceCreatedTask on the view's UI thread rather than the GL thread.
            glView.post(SurfaceCreatedTask(this))
        }
    }
}
