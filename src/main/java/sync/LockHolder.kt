package sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * [Lockable] that delegates to the given [Lock], a [ReentrantLock] by default.
 */
open class LockHolder(private val delegate: Lock = ReentrantLock()) :
	Lockable {
	override fun lock() {
		delegate.lock()
	}

	/**
	 * Final, so subclasses may change lock but unlock always reaches the delegate.
	 */
	final override fun unlock() {
		delegate.unlock()
	}
}
