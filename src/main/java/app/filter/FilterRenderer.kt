/*
 * Renderer contract that takes a filter style and its data, a screen rectangle, and ML Kit faces
 * with their screen-space bounds, plus lifecycle calls.
 */
package app.filter

import android.graphics.RectF
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.google.mlkit.vision.face.Face

interface FilterRenderer {
    fun clear()
    fun setFilter(style: FilterStyle)
    fun setFilterData(data: FilterStyleData)
    fun drawFace(face: Face, faceInScreenRect: RectF)
    fun setScreenRect(rect: RectF)
    fun start()
    fun finish()
    fun reset()
    fun prepare()
}
