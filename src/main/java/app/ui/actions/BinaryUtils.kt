package app.ui.actions

object BinaryUtils {

    @JvmField
    var flag: Boolean = false

    // Reads a little-endian unsigned 16-bit value starting at index.
    inline fun readUnsignedShort(index: Int, data: ByteArray): Int {
        // Needs index + 1 in bounds; bytes 0x34, 0x12 give 0x1234.
        return (data[index].toInt() and 0x000000FF) or ((data[index + 1].toInt() and 0x000000FF) shl 8)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun checkArgument(condition: Boolean) {
        // Throws with no message.
        if (!condition) throw IllegalArgumentException()
    }
}
