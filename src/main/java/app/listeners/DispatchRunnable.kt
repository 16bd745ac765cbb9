package app.listeners

import android.graphics.Bitmap
import com.inmobi.media.a9_2
import com.inmobi.media.j9_2
import com.inmobi.media.z8_2
import com.master.timewarp.camera.filter.OverlayFilter
import tasks.OverlayRunnable

class DispatchRunnable(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> j9_2.a(target as z8_2, payload as a9_2)
            else -> {
                val filter = target as OverlayFilter
                val bmp = payload as Bitmap
                // Bitmaps that arrive after filtering stops are dropped.
                if (filter.filtering) {
                    filter.bitmaps.add(bmp)
                    // Each added bitmap schedules its own OverlayRunnable of kind 6, one second
                    // later.
                    filter.mainHandler.postDelayed(OverlayRunnable(filter, 6), 1000L)
                }
            }
        }
    }
}
