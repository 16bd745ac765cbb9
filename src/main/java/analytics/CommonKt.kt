/*
 * Formats large counts into short labels, copies files through a stream, takes a list prefix up to
 * an inclusive index, writes debug logs, and creates LiveData values. The LiveData update helpers
 * change the current value in place, then post that same object again so observers are notified.
 */
package analytics

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun formatCount(count: Int): String {
    val sb = StringBuilder()
    when {
        // 1234567 gives "1.2M", with the decimal mark of the default locale, and 123456 gives
        // "123K". Any count below 100000, negatives included, gives an empty string.
        count >= 1000000 -> sb.append("${String.format("%.1f", count / 1000000f)}M")
        count in 100000..999999 -> sb.append("${String.format("%03d", count / 1000)}K")
        else -> {
        }
    }
    return sb.toString()
}

fun copyFile(sourceLocation: File, targetLocation: File) {
    try {
        FileInputStream(sourceLocation).use { input ->
        FileOutputStream(targetLocation).use { output ->

        val buf = ByteArray(1024)
        var len: Int

        // Copies in 1024-byte chunks until read reports the end of the stream. use closes both
        // streams even when the copy fails.
        while (true) {
            len = input.read(buf)
            if (len <= 0) break
            output.write(buf, 0, len)
        }
        }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        // The caller hears the failure instead of taking a missing or partial copy as done.
        throw ex
    }
}

public fun <T> List<T>.takeUpTo(index: Int): ArrayList<T> {
    val list = ArrayList<T>()
    var count = 0
    if (index >= 0)
        for (item in this) {
            list.add(item)
            // The index is inclusive, so index 2 on [a, b, c, d] gives [a, b, c]. A negative index
            // gives an empty list, and an index past the end gives the whole list.
            if (count++ == index)
                break
        }
    return list
}

fun Any.logDebug(tag: String = "Prediction20244") {
    Log.d(tag, this.toString())
}

fun logDebugWithTag(message: String?, tag: String) {
    Log.d(tag, message.toString())
}

fun logD(message: String) = message.logDebug()

fun <T> mutableLiveDataOf(initialValue: T?): MutableLiveData<T> {
    return if (initialValue == null) {
        MutableLiveData()
    } else {
        MutableLiveData(initialValue)
    }
}

fun <T : Any> emptyLiveData(): MutableLiveData<T> {
    return mutableLiveDataOf(null)
}

/** The read-only view of this MutableLiveData. */
fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this

fun <T : Any> MutableLiveData<T>.consumeValue(block: (T) -> Unit) {
    value?.let {
        block(it)
        // The same object is posted again so observers run after block has mutated it. postValue
        // delivers the value later, on the main thread.
        postValue(value)
    }
}

/** Changes the current value in place through [block] and posts it; a null value does nothing. */
fun <T : Any> MutableLiveData<T>.postValue(block: T.() -> Unit) = consumeValue(block)

/** The same as [liveData].postValue(block). */
@JvmName("postValueTo")
fun <T : Any> postValue(liveData: MutableLiveData<T>, block: (T) -> Unit) = liveData.consumeValue(block)
