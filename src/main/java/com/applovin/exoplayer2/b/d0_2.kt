package com.applovin.exoplayer2.b

import android.widget.ImageView

class d0_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) : Runnable {

    // c selected the deferred action; the one kept here (4, from DelayedPostAction) runs d, then
    // restores the ImageView e to scale 1. Other types throw ClassCastException.
    override fun run() {
        val view = e as ImageView
        (d as () -> Unit)()
        view.apply { scaleY = 1F;scaleX = 1F }
    }
}
