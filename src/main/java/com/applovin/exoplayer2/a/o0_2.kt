package com.applovin.exoplayer2.a

import android.view.View
import com.applovin.exoplayer2.l.p_2
import overlay.OverlayDisco

class o0_2(
    @JvmField val d: Any?,
    @JvmField val c: Int,
) : p_2.a_2<Any>, g2.c_2 {

    override fun invoke(o: Any) {
        when (c) {
            0 -> a_2.h(d as b_2.a_2, o as b_2)

            else -> a_2.p(d as b_2.a_2, o as b_2)
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE. d must be an OverlayDisco.
     */
    override fun onStop() {
        (d as OverlayDisco).binding.iv2024.visibility = View.INVISIBLE
    }
}
