/*
 * When the animation starts, loads item into the overlay binding's ivFuture view through
 * loadImageDefault, so the image appears as the animation begins.
 */
package app.callbacks2

import analytics.ImageResource
import analytics.loadImageDefault
import com.github.florent37.viewanimator.AnimationListener
import overlay.MonthlyOverlayView

class BindingStartListener(
    private val binding: MonthlyOverlayView,
    private val item: ImageResource
) : AnimationListener.Start {
    override fun onStart() {
        val ivFuture = binding.binding.ivFuture
        loadImageDefault(ivFuture, item)
    }
}
