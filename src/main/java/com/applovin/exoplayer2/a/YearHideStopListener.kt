package com.applovin.exoplayer2.a

import android.view.View
import com.github.florent37.viewanimator.AnimationListener
import overlay.OverlayDisco

class YearHideStopListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : AnimationListener.Stop {

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE. target must be an OverlayDisco.
     */
    override fun onStop() {
        (target as OverlayDisco).binding.iv2024.visibility = View.INVISIBLE
    }
}
