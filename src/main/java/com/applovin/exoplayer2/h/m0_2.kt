package com.applovin.exoplayer2.h

import analytics.show
import com.github.florent37.viewanimator.AnimationListener
import com.master.timewarp.view.scan.CameraControlFragment

/**
 * Start listener of a CameraControlFragment animation: c must be the fragment, or onStart throws
 * ClassCastException.
 */
class m0_2(
    @JvmField val c: Any?,
) : AnimationListener.Start {

    override fun onStart() {
        (c as CameraControlFragment).binding.delayContainer.show()
    }
}
