/*
 * Handles the start of an OverlayDisco animation: it shows the future image, loads the disco GIF
 * into its view and shows that view. It then stores in the holder's tickJob an IntervalTimer job
 * that runs the holder's animationTicker.
 */
package overlay

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.loadImageDefault
import analytics.logDebug
import analytics.show
import com.github.florent37.viewanimator.AnimationListener
import com.mycartooncharacter.princess.prince.R

class StartListener(private val holder: OverlayDisco) : AnimationListener.Start {
    override fun onStart() {
        logDebug("onstart ivfuture")
        holder.binding.ivFuture.show()
        holder.binding.ivDisco.loadImageDefault(ImageResource.GifResourceImage(R.drawable.gif_disco))
        holder.binding.ivDisco.show()

        holder.tickJob = IntervalTimer().startStatic(7000L, 200L, holder::animationTicker) {}
    }
}
