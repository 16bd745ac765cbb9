package com.applovin.exoplayer2.h

import analytics.show
import app.binding.RecordingScreenBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.master.timewarp.view.scan.CameraControlFragment
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import app.ads.j1_2

/**
 * c holds a different object depending on which interface is used. Calling a method that does not
 * match c's actual type throws ClassCastException.
 */
class m0_2(
    @JvmField val c: Any?,
) : s_2.a_2, n5.t_2.a_2<Any>, Continuation<Any?, Any?>, g2.b_2,
    okhttp3.EventListener.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any) {
        (o as j1_2.c_2).onCues(c as List<Nothing>)
    }

    override fun onStart() {
        ((c as CameraControlFragment).binding as RecordingScreenBinding).delayContainer.show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        (c as TaskCompletionSource<Any?>).apply {
            // The try variants do nothing if the source is already completed. A failed task with a
            // null exception leaves the source pending.
            if (task.isSuccessful) {
                trySetResult(task.result)
            } else {
                task.exception?.let { trySetException(it) }
            }
        }
        return null
    }

    override fun create(call: Call): EventListener =
        Util.b(c as EventListener, call)

    override fun createProgressiveMediaExtractor(): s_2 =
        u_2.a_2.b(c as com.applovin.exoplayer2.e.l_2)
}
