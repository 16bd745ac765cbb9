/*
 * Connects an overlay renderer to an OverlayFilter: close and result callbacks go straight to the
 * filter, and start() also runs a timer that posts recording progress on the EventBus. overlay is
 * lateinit, so it must be set before start() or onOverlayResult. start() cancels the old timer
 * before replacing job, so one controller runs only one timer at a time.
 */
package app.overlay

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.logDebug
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import app.filter.PausableFilterRenderer
import com.master.timewarp.camera.filter.OverlayFilter
import filter.LocalData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class EmojiPreviewController(private val filter: OverlayFilter) : OverlayCallback {

    /**
     * An unstarted Job, so finish() or start() can cancel it before any timer has been created.
     */
    private var job: Job = Job()
    lateinit var overlay: OutputFilterRenderer

    override fun onOverlayClosed() {
        filter.onOverlayClosed()
    }

    override fun onOverlayResult(imageResource: ImageResource, overlayName: String) {
        filter.onOverlayResult(imageResource, overlayName)
        // A renderer that cannot pause keeps running after a result.
        if (overlay is PausableFilterRenderer) {
            (overlay as PausableFilterRenderer).pause()
        }
    }

    fun finish() {
        job.cancel(null)
    }

    fun start() {
        overlay.start()
        job.cancel(null)
        // The stored record is multiplied by 1000, so a record of 15 gives 15000, and that total
        // goes into every progress event.
        val time = LocalData.getTimeRecord() * 1000L
        job = IntervalTimer().startStatic(time, 150L, {
            logDebug("interval callback, time = $it")
            EventBus.getDefault().post(PreviewRecording(it, time))
        }, { cause ->
            // The completion callback switches to the main thread before notifying the filter; a
            // timer cancelled by finish() notifies nothing, the overlay having closed already.
            if (cause !is CancellationException) filter.post { filter.onOverlayClosed() }
        })
    }

    /**
     * Progress event: the timer's current value and the fixed total from start().
     */
    data class PreviewRecording(val currentTime: Long, val totalTime: Long)
}
