// Stand-in for DrawableToolbox (top.defaults.drawabletoolbox, not served): collects drawable
// properties and transforms for analytics.buildDrawable.
package top.defaults.drawabletoolbox

import android.graphics.drawable.Drawable

class DrawableBuilder {
    val properties = DrawableProperties()
    /** Wrappers applied in order to the built shape. */
    val transforms = LinkedHashMap<String, (Drawable) -> Drawable>()

    fun cornerRadius(cornerRadius: Int) = apply { properties.cornerRadius = cornerRadius }

    fun solidColor(solidColor: Int) = apply { properties.solidColor = solidColor }
}
