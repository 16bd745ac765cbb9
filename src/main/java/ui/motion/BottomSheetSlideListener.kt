package ui.motion

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

/**
 * Callback implementation for [BottomSheetBehavior.BottomSheetCallback] for invoking the specified
 * callbacks as appropriate.
 */
class BottomSheetSlideListener(
    val behavior: BottomSheetBehavior<*>,
    val onSlide: (Int) -> Unit,
    val onHidden: () -> Unit,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        // Nothing to report while the bottom sheet is hidden (state 5).
        if (behavior.state == 5) {
            return
        }

        // A NaN offset is treated as 0, so onSlide always receives a finite value.
        val cleanSlideOffset = if (slideOffset.isNaN()) 0f else slideOffset

        // Shifts the peek height by the slide offset, up for positive offsets and down otherwise.
        if (cleanSlideOffset > 0) {
            onSlide(
                (behavior.peekHeight + abs(cleanSlideOffset) * behavior.peekHeight.toFloat()).toInt(),
            )
        } else {
            // Both branches take abs of the offset. For example, with a peek height of 100, offset
            // 0.5 gives 150 and offset -0.5 gives 50.
            onSlide(
                (behavior.peekHeight - abs(cleanSlideOffset) * behavior.peekHeight.toFloat()).toInt(),
            )
        }
    }

    override fun onStateChanged(view: View, state: Int) {
        // Only state 5 reaches onHidden; every other state change is ignored.
        if (state == 5) {
            onHidden()
        }
    }
}
