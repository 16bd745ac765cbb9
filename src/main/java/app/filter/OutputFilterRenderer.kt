/*
 * Output renderer with a background and an overlay callback, and defaults for its name and face
 * drawing.
 */
package app.filter

import analytics.ImageResource
import android.graphics.RectF
import com.google.mlkit.vision.face.Face

/**
 * Extends [FilterRenderer] with an output background and a parent overlay callback.
 */
interface OutputFilterRenderer : FilterRenderer {
    fun setOutputBackground(bg: ImageResource)
    fun setParentOverlayCallback(callback: OverlayCallback)
    /**
     * Defaults to the fully qualified JVM name of the implementing class.
     */
    val name: String get() = FilterRendererUtils.getClassName(this)
    /**
     * By default this delegates to validateFace, whose body is empty, so an implementation that
     * does not override it draws nothing.
     */
    override fun drawFace(face: Face, faceInScreenRect: RectF) = FilterRendererUtils.validateFace(face, faceInScreenRect)

    object FilterRendererUtils {
        @JvmStatic
        fun validateFace(face: Face, faceInScreenRectFace: RectF) { /* no-op */ }
        @JvmStatic
        fun getClassName(r: OutputFilterRenderer): String = r.javaClass.name
    }
}
