/*
 * Names each new thread with a fixed prefix, a dash and a count starting at 1. The AtomicInteger
 * keeps counts unique even when threads are created concurrently.
 */
package lannomex

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class IronSourceThreadFactory : ThreadFactory{
    val threadCounter: AtomicInteger = AtomicInteger()
    override fun newThread(runnable: Runnable): Thread {
        val threadName =
            String.format(Locale.ENGLISH, "%s-%d", "IronSourceThread", threadCounter.incrementAndGet())
        return Thread(runnable, threadName)
    }

}
