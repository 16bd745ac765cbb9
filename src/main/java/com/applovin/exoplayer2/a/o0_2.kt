package com.applovin.exoplayer2.a

import android.view.View
import com.github.florent37.viewanimator.AnimationListener
import overlay.OverlayDisco

class o0_2(
    @JvmField val d: Any?,
    @JvmField val c: Int,
) : AnimationListener.Stop {

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE. d must be an OverlayDisco.
     */
    override fun onStop() {
        (d as OverlayDisco).binding.iv2024.visibility = View.INVISIBLE
    }
}
