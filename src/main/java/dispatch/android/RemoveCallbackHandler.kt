/*
 * Removes the queued task from owner's handler whenever invoked; the Throwable is ignored.
 */
package dispatch.android

class RemoveCallbackHandler(val owner: HandlerContext, task: ResumeTask) : (Throwable?) -> Unit {

    val callback: Runnable = task

    override fun invoke(e: Throwable?) = owner.handler.removeCallbacks(callback)
}
