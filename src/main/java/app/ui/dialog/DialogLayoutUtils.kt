package app.ui.dialog

import androidx.annotation.RestrictTo
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import widget.isVisible

object DialogLayoutUtils {
  /**
   * Determines whether a dialog layout has content that can be displayed.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @JvmStatic
  fun hasVisibleContent(layout: DialogActionButtonLayout?): Boolean {
    if (layout == null) return false
    return layout.visibleButtons.isNotEmpty() || layout.checkBoxPrompt.isVisible()
  }

}
