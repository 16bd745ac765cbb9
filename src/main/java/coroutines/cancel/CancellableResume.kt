/*
 * Keeps a lock-free state, updated through an atomic field updater, that collects values until the
 * object is cancelled or resumed. tryResume adds a value through addWaiter and returns true only
 * when the value was added. cancel moves any state other than RESUMED to CANCELLED with a
 * compare-and-set loop.
 */
package coroutines.cancel

import core.Cancellable
import core.Incomplete
import core.Node
import concurrent.CancelHandler

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.CoroutineContext

public class CancellableResume<R>: Node(), ResumeTarget<R>, Cancellable
{
	@Volatile
	private var state: Any? = null
	
	override fun onCancellation(handler: CancelHandler<*>, index: Int)
	{
	}
	
	override val context: CoroutineContext
		get()
		{
			// No context is kept, so the value handed out is null.
			@Suppress("UNCHECKED_CAST")
			fun <T> none(): T = null as T
			return none()
		}
	
	override fun cancel(cause: Throwable?)
	{
		var cancel: Boolean
		while (true)
		{
			// The loop repeats only when the compare-and-set loses a race. A RESUMED state is left
			// unchanged.
			val state = stateUpdater[this]
			if (state === ResumeStates.RESUMED)
			{
				break
			}
			else
			{
				cancel = stateUpdater.compareAndSet(this, state, ResumeStates.CANCELLED)
			}
			if (cancel)
			{
				break
			}
		}
	}
	
	override fun tryResume(value: Any, idempotent: Any?): Boolean
	{
		val state = addWaiter(value)
		return state == 1
	}
	
	// Returns 1 when the value was added, 2 when cancelled, 3 when already resumed.
	fun addWaiter(value: Any?): Int
	{
		while (true)
		{
			val state = stateUpdater[this]
			// An Incomplete state makes the loop spin with no backoff until another thread
			// replaces it.
			if (state is Incomplete)
			{
				// spin until the state settles
			}
			else if (state == ResumeStates.RESUMED || state is Waiter)
			{
				return 3
			}
			else if (state == ResumeStates.CANCELLED)
			{
				return 2
			}
			else if (state == ResumeStates.UNDECIDED)
			{
				// The first value replaces UNDECIDED with a one-element list. Later values build a
				// new list with the value appended, so a stored list is never changed in place.
				// When a compare-and-set fails, the loop reads the state again.
				val newState = listOf(value) as Any
				if (stateUpdater.compareAndSet(this, state, newState))
				{
					return 1
				}
			}
			else if (state is List<*>)
			{
				val newState = state.plus(value) as Any
				if (stateUpdater.compareAndSet(this, state, newState))
				{
					return 1
				}
			}
			else
			{
				throw IllegalStateException("Unexpected state: $state")
			}
		}
	}
	
	/////////////////////////
	//////// STATICS ////////
	/////////////////////////
	
	public companion object
	{
		@JvmField
		public val stateUpdater: AtomicReferenceFieldUpdater<CancellableResume<*>, Any> =  AtomicReferenceFieldUpdater.newUpdater(
				CancellableResume::class.java,
				Any::class.java,
				"state"
		)
	}
	
	public inner class Waiter
}
