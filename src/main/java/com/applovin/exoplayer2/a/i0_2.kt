package com.applovin.exoplayer2.a

import analytics.ImageResource
import analytics.loadImageDefault
import analytics.show
import com.applovin.exoplayer2.l.p_2
import com.mycartooncharacter.princess.prince.R
import overlay.OverlayDisco
import app.ads.f0_2
import app.ads.j1_2

/**
 * c picks which callback invoke runs, but onStop ignores c and always treats d as an OverlayDisco.
 */
class i0_2(
    @JvmField val d: Any?,
    @JvmField val c: Int
) : p_2.a_2<Any>, n5.t_2.a_2<Any>, g2.c_2 {

    override fun invoke(o: Any) {
        when (c) {
            0 -> a_2.P(d as b_2.a_2, o as b_2)
            else -> (o as j1_2.c_2).I((d as f0_2).N)
        }
    }

    /**
     * The view is shown before the firework GIF is loaded into it.
     */
    override fun onStop() {
        (d as OverlayDisco).binding.ivFireWork.show()
        (d as OverlayDisco).binding.ivFireWork.loadImageDefault(ImageResource.GifResourceImage(R.drawable.gif_firework))
    }
}
