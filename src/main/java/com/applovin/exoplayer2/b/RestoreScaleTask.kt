package com.applovin.exoplayer2.b

import android.widget.ImageView

class RestoreScaleTask(
    @JvmField val kind: Int,
    @JvmField val action: Any?,
    @JvmField val imageView: Any?,
) : Runnable {

    // kind selected the deferred action; the one kept here (4, from DelayedPostAction) runs action, then
    // restores imageView to scale 1. Other types throw ClassCastException.
    override fun run() {
        val view = imageView as ImageView
        (action as () -> Unit)()
        view.apply { scaleY = 1F;scaleX = 1F }
    }
}
