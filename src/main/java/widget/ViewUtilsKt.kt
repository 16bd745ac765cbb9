@file:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)

package widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat

/**
 * This is rounded to whole pixels, and a nonzero dimension never becomes 0.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun View.getDimenPx(@DimenRes i: Int) =
    context.resources.getDimensionPixelSize(i)

/**
 * attrRes takes precedence over resId. When both are null, resource id 0 is requested.
 */
@ColorInt
fun getThemeColor(
    context: Context,
    @ColorRes resId: Int? = null,
    @AttrRes attrRes: Int? = null,
    default: (() -> Number)? = null
): Int {
    return if (attrRes != null) {
        @SuppressLint("Recycle") val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(intArrayOf(attrRes))
        try {
            val color: Int = typedArray.getColor(0, Color.TRANSPARENT)
            // A transparent or unresolved attribute falls back to default, truncated to Int.
            // Without a default, transparent is returned as is.
            if (color == Color.TRANSPARENT && default != null) {
                default().toInt()
            } else {
                color
            }
        } finally {
            // Recycled in finally so the array is released even if default throws.
            typedArray.recycle()
        }
    } else {
        ContextCompat.getColor(context, resId ?: 0)
    }
}

/**
 * Convenience method for `View`'s, `padding`s.
 *
 * @param left Sets the left padding. Defaults to the views current left padding.
 * @param top Sets the top padding. Defaults to the views current top padding.
 * @param right Sets the right padding. Defaults to the views current right padding.
 * @param bottom Sets the bottom padding. Defaults to the views current bottom padding.
 */
fun View?.applyPadding(
    left: Int = this?.paddingLeft ?: 0,
    top: Int = this?.paddingTop ?: 0,
    right: Int = this?.paddingRight ?: 0,
    bottom: Int = this?.paddingBottom ?: 0
) {
    // A null view does nothing, and setPadding is only called when at least one side differs from
    // the current padding.
    if (this != null && (left != this.paddingLeft ||
                top != this.paddingTop ||
                right != this.paddingRight ||
                bottom != this.paddingBottom)
    ) {
        this.setPadding(left, top, right, bottom)
    }
}
