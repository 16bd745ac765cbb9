/*
 * A GradientDrawable subclass that adds no members of its own.
 */
package app.indicator

import android.graphics.drawable.GradientDrawable

class DotDrawable:GradientDrawable()
