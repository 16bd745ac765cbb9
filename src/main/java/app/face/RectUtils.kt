/*
 * Geometry helpers on RectF: the straight-line distance between two centers, and width times
 * height.
 */
package app.face

import android.graphics.RectF
import kotlin.math.hypot

fun RectF.distance(another: RectF) = hypot(centerX() - another.centerX(), centerY() - another.centerY())

fun RectF.area(): Float {
    return width() * height()
}
