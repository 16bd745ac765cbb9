/*
 * Target that exposes a coroutine context and accepts values through tryResume.
 */
package coroutines.cancel

import kotlin.coroutines.CoroutineContext

public interface ResumeTarget<in R>
{

	public val context: CoroutineContext

	public fun tryResume(value: Any, idempotent: Any?): Boolean
}
