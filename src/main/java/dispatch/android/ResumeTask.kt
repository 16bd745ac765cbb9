/*
 * Runnable that resumes the continuation with Unit on the running thread, skipping dispatcher's
 * dispatch.
 */
package dispatch.android

import kotlinx.coroutines.CancellableContinuation

class ResumeTask(val continuation: CancellableContinuation<Unit>, val dispatcher: HandlerContext) : Runnable {

    override fun run() = with(continuation) { dispatcher.resumeUndispatched(Unit) }
}
