// Stand-in for the recording encoders (MediaCodec fed by the GL renderer, which is not built here):
// the file of one recording and its tracks. The frames are not encoded: when the recording stops, this
// machine's `ffmpeg` program writes a plain clip of the recorded length and size, one colour, with a
// silent sound track where a sound track was recorded.
package app.encoder

import android.os.SystemClock
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

class Mp4Muxer(@JvmField val path: String) {
    @JvmField var videoEncoder: EncoderTrack? = null
    @JvmField var audioEncoder: EncoderTrack? = null
    private var startedAt = 0L
    private var stopping = false

    val isRecording get() = videoEncoder?.recording == true || audioEncoder?.recording == true

    /** A track starts recording; the recording's length counts from the first one. */
    fun onTrackStarted() {
        if (!isRecording) startedAt = SystemClock.elapsedRealtime()
    }

    /**
     * Finishes the file on a thread of its own, as encoders drain theirs, then stops both tracks; their
     * listener hears of each.
     */
    fun stop() {
        if (stopping || !isRecording) return
        stopping = true
        val millis = SystemClock.elapsedRealtime() - startedAt
        val video = videoEncoder as? MuxerSettings
        val withSound = audioEncoder != null
        val tracks = listOfNotNull(videoEncoder, audioEncoder)
        thread(name = "Mp4Muxer") {
            if (video != null) writeClip(video, millis, withSound)
            tracks.forEach { it.stopRecording() }
        }
    }

    private fun writeClip(video: MuxerSettings, millis: Long, withSound: Boolean) {
        val command = mutableListOf(
            "ffmpeg", "-nostdin", "-y", "-f", "lavfi",
            "-i", "color=c=gray:s=${video.width}x${video.height}:r=${video.frameRate}"
        )
        if (withSound) command += listOf("-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono")
        command += listOf("-t", "${millis}ms", "-pix_fmt", "yuv420p", path)
        try {
            ProcessBuilder(command).redirectErrorStream(true).redirectOutput(File("/dev/null")).start().waitFor()
        } catch (e: IOException) {
            // No ffmpeg program here: the recording leaves no file.
        }
    }
}
