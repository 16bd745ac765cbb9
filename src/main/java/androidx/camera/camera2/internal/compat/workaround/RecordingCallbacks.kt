/*
 * Lets one wrapped object serve four callback interfaces. Each method casts target to the one type
 * it needs, so an instance works only for the callback that matches what it wraps. Calling any
 * other method throws ClassCastException. The methods share no state besides target.
 */
package androidx.camera.camera2.internal.compat.workaround

import analytics.visible
import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import cachekey.VideoIdProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.i0_2
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.widget.RecordingButton
import datasource.DataRequest
import listeners.StartListener

// One callback object shared by several call sites; the wrapped target decides which callback applies.
class RecordingCallbacks(@JvmField val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>, VideoIdProvider, StartListener {

    /**
     * The request is ignored; the id comes only from the wrapped RemoteVideo.
     */
    override fun getVideoId(it: DataRequest): String {
        val video = target as RemoteVideo
        return video.id
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
    }

    override fun onComplete(task: Task<Any?>) {
        // The task's result is never read, so this runs the same way after a success or a failure.
        i0_2.a(target as Intent)
    }

    override fun onStart() {
        val recordingButton = target as RecordingButton
        recordingButton.progressIndicator.setProgress(0, false)
        val ivRecording = recordingButton.ivRecording
        ivRecording.visible()
    }
}
