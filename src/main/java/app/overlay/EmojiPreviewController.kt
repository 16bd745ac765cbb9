package app.overlay

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.logDebug
import app.filter.FilterRenderer
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import app.filter.PausableFilterRenderer
import com.master.timewarp.camera.filter.OverlayFilter
import filter.LocalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ri.c_2

class EmojiPreviewController(private val filter: OverlayFilter) :
    FilterRenderer, OverlayCallback {

    /**
     * Replaced on every start(). Cancelling the old job first means only one interval timer is
     * ever running.
     */
    private var job: Job = Job()
    /**
     * Must be set before start() or onOverlayResult() is called, or access throws.
     */
    lateinit var overlay: OutputFilterRenderer

    override fun onOverlayClosed() {
        filter.onOverlayClosed()
    }

    override fun onOverlayResult(imageResource: ImageResource, overlayName: String) {
        filter.onOverlayResult(imageResource, overlayName)
        // Only pausable renderers are paused after a result; others keep running.
        if (overlay is PausableFilterRenderer) {
            (overlay as PausableFilterRenderer).pause()
        }
    }

    override fun finish() {
        job.cancel(null)
    }

    override fun start() {
        overlay.start()
        job.cancel(null)
        // Multiplied by 1000, so a record of 15 gives a total of 15000.
        val time = LocalData.getTimeRecord() * 1000L
        job = IntervalTimer.startStatic(IntervalTimer(), time, 150L, {
            logDebug("interval callback, time = $it")
            c_2.b().e(PreviewRecording(it, time))
        }, {
            // The completion callback switches to the main dispatcher before notifying the filter.
            withContext(Dispatchers.Main) {
                filter.onOverlayClosed()
            }
        })
    }

    data class PreviewRecording(val currentTime: Long, val totalTime: Long)
}
