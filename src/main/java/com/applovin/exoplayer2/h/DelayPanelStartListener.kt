package com.applovin.exoplayer2.h

import analytics.show
import com.github.florent37.viewanimator.AnimationListener
import com.master.timewarp.view.scan.CameraControlFragment

/**
 * Start listener of a CameraControlFragment animation: target must be the fragment, or onStart throws
 * ClassCastException.
 */
class DelayPanelStartListener(
    @JvmField val target: Any?,
) : AnimationListener.Start {

    override fun onStart() {
        (target as CameraControlFragment).binding.delayContainer.show()
    }
}
