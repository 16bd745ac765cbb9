package com.applovin.exoplayer2.a

import analytics.ImageResource
import analytics.loadImageDefault
import analytics.show
import com.github.florent37.viewanimator.AnimationListener
import com.mycartooncharacter.princess.prince.R
import overlay.OverlayDisco

/**
 * Stop listener of an OverlayDisco animation; onStop ignores c and always treats d as the
 * OverlayDisco.
 */
class i0_2(
    @JvmField val d: Any?,
    @JvmField val c: Int
) : AnimationListener.Stop {

    /**
     * The view is shown before the firework GIF is loaded into it.
     */
    override fun onStop() {
        (d as OverlayDisco).binding.ivFireWork.show()
        (d as OverlayDisco).binding.ivFireWork.loadImageDefault(ImageResource.GifResourceImage(R.drawable.gif_firework))
    }
}
