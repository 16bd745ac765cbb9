package com.applovin.exoplayer2.a

import analytics.ImageResource
import analytics.loadImageDefault
import analytics.show
import com.github.florent37.viewanimator.AnimationListener
import com.mycartooncharacter.princess.prince.R
import overlay.OverlayDisco

/**
 * Stop listener of an OverlayDisco animation; onStop ignores kind and always treats target as the
 * OverlayDisco.
 */
class FireworkStopListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : AnimationListener.Stop {

    /**
     * The view is shown before the firework GIF is loaded into it.
     */
    override fun onStop() {
        (target as OverlayDisco).binding.ivFireWork.show()
        (target as OverlayDisco).binding.ivFireWork.loadImageDefault(ImageResource.GifResourceImage(R.drawable.gif_firework))
    }
}
