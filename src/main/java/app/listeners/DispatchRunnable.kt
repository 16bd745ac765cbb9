/*
 * Queues a bitmap on an overlay filter while that filter is filtering, and schedules follow-up
 * work one second later.
 */
package app.listeners

import android.graphics.Bitmap
import com.master.timewarp.camera.filter.OverlayFilter
import tasks.OverlayRunnable

class DispatchRunnable(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val filter = target as OverlayFilter
                val bmp = payload as Bitmap
                // When filtering is off, the bitmap is dropped and nothing is scheduled.
                if (filter.filtering) {
                    filter.bitmaps.add(bmp)
                    filter.mainHandler.postDelayed(OverlayRunnable(filter, 6), 1000L)
                }
            }
        }
    }
}
