package com.applovin.exoplayer2.b

import android.widget.ImageView
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener

class d0_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) : Runnable {

    // c selects which deferred action runs
    override fun run() {
        // Each branch casts d and e to different types, so both must match the chosen c or a
        // ClassCastException is thrown.
        when (c) {
            0 -> g.a_2.h(d as g.a_2, e as com.applovin.exoplayer2.c.e)
            1 -> (d as r3.m_2.a_2).b.e(e as String)
            2 -> {
                val dispatcher = d as com.google.android.exoplayer2.drm.e.a_2
                (e as com.google.android.exoplayer2.drm.e).M(dispatcher.a, dispatcher.b)
            }

            3 -> InMobiSdk.c(d as SdkInitializationListener, e as String)
            else -> {
                // The callback runs first, then the view's scale is restored to 1.
                val view = e as ImageView
                (d as () -> Unit)()
                view.apply { scaleY = 1F;scaleX = 1F }
            }
        }
    }
}
