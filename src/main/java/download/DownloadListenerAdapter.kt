package download

import app.downloadsound.DownloadCallbacks

/**
 * Registers itself as the dispatcher's listener when constructed. Callbacks cast that listener to
 * DownloadCallbacks, so subclasses must implement it or the cast throws.
 */
abstract class DownloadListenerAdapter : na.a_2, za.a_2.a_3 {
    val dispatcher = za.a_2()

    init {
        dispatcher.b = this
    }

    override fun a(task: na.b_2, blockCount: Int, headers: Map<String, List<String>>) {}


    /**
     * The task's record is removed under the handler lock so it does not linger after the task
     * ends. If none is stored, a fresh one is built from task.k() when that is non-null.
     */
    override fun i(task: na.b_2, cause: qa.a_2, exception: Exception?) {
        val handler = dispatcher.a
        val info = task.k()
        val id = task.d
        // Take the record for this task out of the handler (single slot first, then the sparse array)
        var record: za.a_2.b_2? = synchronized(handler) {
            val single = handler.a
            if (single != null && single.a == id) {
                handler.a = null
                single
            } else {
                val found = handler.b.get(id)
                handler.b.remove(id)
                found
            }
        }
        if (record == null) {
            record = za.a_2.b_2(id)
            if (info != null) {
                record.a(info)
            }
        }
        val currentProgressListener = dispatcher.b
        if (currentProgressListener != null) {
            val callbacks = currentProgressListener as DownloadCallbacks
            // Only COMPLETED reports success; every other cause goes to onFailure.
            if (cause == qa.a_2.COMPLETED) {
                callbacks.onSuccess(task.w.a!!, task.j()!!.absolutePath)
            } else {
                callbacks.onFailure(task.w.a!!)
            }
        }
    }

    override fun d(task: na.b_2, blockIndex: Int, contentLength: Long) {
    }

    override fun e(task: na.b_2, blockIndex: Int, increaseBytes: Long) {
        val handler = dispatcher.a
        task.k()
        // Progress for a task with no stored record is dropped.
        val record = handler.a(task) ?: return
        record.f.addAndGet(increaseBytes)
        val currentProgressListener = dispatcher.b
        if (currentProgressListener != null) {
            val callbacks = currentProgressListener as DownloadCallbacks
            // The fraction is record.f over record.e, e.g. 250 over 1000 gives 0.25.
            callbacks.onProgress(
                task.w.a!!,
                record.f.get().toFloat() / record.e
            )
        }
    }


    override fun k(task: na.b_2, blockIndex: Int, contentLength: Long) {

    }

    override fun h(
        task: na.b_2,
        headers: Map<String, List<String>>
    ) {

    }

    override fun c(
        task: na.b_2,
        i: Int,
        map: Map<String, List<String>>
    ) {
    }

    override fun b(
        task: na.b_2,
        blockIndex: Int,
        responseCode: Int,
        headers: Map<String, List<String>>
    ) {
        val handler = dispatcher.a
        task.k()
        val record = handler.a(task) ?: return
        if (record.c && record.d) {
            record.d = false
        }
    }

    override fun f(task: na.b_2, block: pa.b_2, cause: qa.b_2) {
        val record = dispatcher.a.a(task) ?: return
        record.a(block)
        record.b = true
        record.c = false
        record.d = true
    }


    override fun g(task: na.b_2, block: pa.b_2) {
        val record = dispatcher.a.a(task) ?: return
        record.a(block)
        record.b = true
        record.c = true
        record.d = true
    }

    /**
     * The first task fills the single slot and later ones go to the sparse array keyed by task.d.
     * i() searches them in the same order.
     */
    override fun j(task: na.b_2) {
        val handler = dispatcher.a
        val record = za.a_2.b_2(task.d)
        synchronized(handler) {
            if (handler.a == null) {
                handler.a = record
            } else {
                handler.b.put(task.d, record)
            }
        }
    }


}
