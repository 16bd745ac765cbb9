package overlay

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.loadImageDefault
import analytics.logDebug
import analytics.show
import com.mycartooncharacter.princess.prince.R

class StartListener(private val holder: OverlayDisco) : playback.StartListener {
    /**
     * Shows ivFuture and the disco gif, then starts AnimationTicker at 200 ms for 7000 ms.
     */
    override fun onStart() {
        logDebug("onstart ivfuture")
        holder.binding.ivFuture.show()
        holder.binding.ivDisco.loadImageDefault(ImageResource.GifResourceImage(R.drawable.gif_disco))
        holder.binding.ivDisco.show()

        holder.tickJob = IntervalTimer().startStatic(
            duration = 7000L,
            interval = 200L,
            onTick = OverlayDisco.AnimationTicker(holder),
            OverlayDisco.EmptyCallback()
        )
    }
}
