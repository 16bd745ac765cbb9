// Stand-in for the FFmpeg wrapper library the app calls (not in the tree, not served): runs the command
// with this machine's `ffmpeg` program on a background thread; where there is none, the command fails.
package ffmpeg

import java.io.IOException
import kotlin.concurrent.thread

object FFmpegExecutor {
    private val time = Regex("time=(\\d+):(\\d+):(\\d+\\.?\\d*)")

    /** [totalTimeMs] (the input's length, in the unit of MediaInfo.getDuration) scales the progress. */
    fun execute(command: String, totalTimeMs: Long, callback: MuxingListener) {
        thread(name = "ffmpeg") {
            val exit = try {
                val process = ProcessBuilder(listOf("ffmpeg") + command.trim().split(Regex("\\s+")))
                    .redirectErrorStream(true).start()
                process.inputStream.bufferedReader().forEachLine { line ->
                    time.find(line)?.destructured?.let { (h, m, s) ->
                        val doneUs = ((h.toLong() * 3600 + m.toLong() * 60) + s.toDouble()) * 1_000_000
                        if (totalTimeMs > 0) callback.onProgress((doneUs / totalTimeMs).toFloat().coerceAtMost(1f))
                    }
                }
                process.waitFor()
            } catch (e: IOException) {
                -1
            }
            if (exit == 0) callback.onSuccess() else callback.onFailure()
        }
    }
}
