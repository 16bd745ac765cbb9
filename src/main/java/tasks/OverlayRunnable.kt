package tasks

import app.filter.PausableFilterRenderer
import com.master.timewarp.camera.filter.OverlayFilter

/**
 * Posted one second after a pick's preview was kept ([kind] 6): a paused overlay goes on to its
 * next pick.
 */
class OverlayRunnable(private val filter: OverlayFilter, val kind: Int) : Runnable {
    override fun run() {
        (filter.overlay as? PausableFilterRenderer)?.resume()
    }
}
