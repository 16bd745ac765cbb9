package ads

import android.view.View
import android.widget.FrameLayout

/**
 * Error action of a native slot: the container is hidden.
 */
class ContainerErrorCallback(private val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        container.visibility = View.GONE
    }
}
