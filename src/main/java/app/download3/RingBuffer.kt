/*
 * The live window is values[start..end] inclusive. add appends at end and moves start forward once
 * five values are held, and weightedAverage reads that window directly from newest to oldest.
 */
package app.download3

/**
 * Keeps the most recent values (at most five) and computes their linearly weighted average.
 */
internal class RingBuffer {
    /**
     * Backing store that doubles in length whenever end reaches its last slot; only start..end
     * holds live values.
     */
    @JvmField
    var values = DoubleArray(16)
    @JvmField
    var start = -1
    @JvmField
    var end = -1

    fun add(value: Double) {
        var size = end - start + 1
        // The window is full, so the oldest value is dropped before the new one is appended.
        if (size == 5) {
            start++
            size = 4
        }

        // Compacts the window to index 0: with start 11 and end 15, start first becomes 12, four
        // values move into a 32-slot array at 0..3, and the new value lands at 4.
        if (end == values.size - 1) {
            val copy = DoubleArray(values.size * 2)
            System.arraycopy(values, start, copy, 0, size)
            values = copy
            start = 0
            end = size - 1
        }

        end++

        if (end == 0) {
            start = end
        }

        values[end] = value
    }

    companion object {
        @JvmStatic
        fun weightedAverage(buffer: RingBuffer): Double {
            var inclusionCount = buffer.end - buffer.start + 1
            if (inclusionCount < 1) {
                throw IllegalArgumentException("inclusionCount cannot be less than 1.")
            }

            if (inclusionCount > buffer.end - buffer.start + 1) {
                throw IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.")
            }

            var totalWeight = 0.0
            // Weights run 1..n with the newest value weighted highest: after adding 1, 2 and 3,
            // the total weight is 6 and the result is (3·3 + 2·2 + 1·1) / 6 ≈ 2.33.
            for (i in 1..inclusionCount) {
                totalWeight += i.toDouble()
            }

            var result = 0.0
            var index = buffer.end
            val stop = buffer.end - (inclusionCount - 1)
            while (index >= stop) {
                val weight = inclusionCount / totalWeight
                result += weight * buffer.values[index]
                inclusionCount--
                index--
            }

            return result
        }
    }
}
