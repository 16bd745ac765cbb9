/*
 * RandomSource backed by ThreadLocalRandom, which fetches the current thread's generator on each
 * call so no generator instance is shared across threads.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    /**
     * The range is 0 inclusive to bound exclusive; a bound of 0 or less throws
     * IllegalArgumentException.
     */
    override fun nextInt2(bound: Int) = ThreadLocalRandom.current().nextInt(0, bound)

    override fun nextLong2(min: Long, max: Long) =
        ThreadLocalRandom.current().nextLong(min, max)

    override fun getJavaRandom(): Random = ThreadLocalRandom.current()
}
