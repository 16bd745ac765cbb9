/*
 * Base for coroutine dispatchers that also implement Delay; invokeOnTimeout only forwards to
 * Delay's default, and subclasses supply dispatch and scheduleResumeAfterDelay.
 */
package dispatch.android

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
abstract class ScheduledDispatcher : CoroutineDispatcher(), Delay {

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle = super.invokeOnTimeout(timeMillis, block, context)
}
