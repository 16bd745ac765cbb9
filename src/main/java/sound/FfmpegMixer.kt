/*
 * Builds and runs one FFmpeg command that combines a video file with a separate audio file. An
 * Android MediaExtractor first opens the video to check whether it already has an audio track. If
 * it has none, the new audio is looped beside the copied video. If it has one, both audio streams
 * are mixed through a filter graph. The extractor is released before the command is handed to
 * FFmpegExecutor, whose results reach the caller's callback through LoggingMuxingListener.
 */
package sound

import android.media.MediaExtractor
import android.media.MediaFormat
import analytics.logDebug
import dimension.DimensionUtils
import ffmpeg.CommandList
import ffmpeg.FFmpegExecutor
import filter.LocalData
import media.MediaInfo
import media.getAudioTrackIndex
import media.getVideoTrackIndex
import java.io.IOException

object FfmpegMixer {
    @JvmStatic
    fun mixAudioIntoVideo(
        videoPath: String?,
        audioPath: String?,
        outputPath: String?,
        callback: MuxingResultCallback?
    ) {
        // The extractor is used only to read track metadata, so it is released both in the catch
        // and before the command runs.
        val me = MediaExtractor()
        try {
            // Throws if videoPath is null. On IOException the callback hears a failure.
            me.setDataSource(videoPath!!)
        } catch (e: IOException) {
            e.printStackTrace()
            me.release()
            callback?.onFailure()
            return
        }

        val audioTrackIndex = me.getAudioTrackIndex()
        val cmd = CommandList()

        // A result of -1 means the video has no audio track, so the added file becomes its only
        // sound.
        if (audioTrackIndex == -1) {
            // Video has no audio track: loop the audio over the copied video stream
            cmd.add("-ss")
            cmd.add("00:00:00")

            val vIdx = me.getVideoTrackIndex()

            val ad = MediaInfo.getDuration(audioPath) / 1000 / 1000
            // KEY_DURATION is in microseconds, so vt is in seconds; for example, 30,000,000 gives
            // 30.0.
            val vt = me.getTrackFormat(vIdx).getLong(MediaFormat.KEY_DURATION).toFloat() / 1000 / 1000

            // For example, vt 25 and ad 10 give rint(2.5) = 2.0, because rint rounds halves to the
            // even neighbour.
            val loop = Math.rint((vt / ad).toDouble()).toFloat()

            logDebug("vt = $vt, ad = $ad, loop = ${DimensionUtils.roundToInt(loop)}")

            cmd.add("-y")

            cmd.add("-i")
            cmd.add(videoPath)

            // -stream_loop -1 applies to the input that follows and repeats the audio without end;
            // -shortest then stops the output when the video ends.
            cmd.add("-stream_loop")
            cmd.add("-1")

            cmd.add("-i")
            cmd.add(audioPath)

            cmd.add("-acodec")
            cmd.add("copy")

            cmd.add("-vcodec")
            cmd.add("copy")

            if (vt > LocalData.getTimeRecord()) {
                cmd.add("-t "+LocalData.getTimeRecord())
            }

            cmd.add("-shortest")

        } else {
            // Video already has audio: mix it with the chosen track
            cmd.add("-i")
            cmd.add(videoPath)

            cmd.add("-i")
            cmd.add(audioPath)

            cmd.add("-filter_complex")
            // Both audio inputs are converted to float planar, 44.1 kHz stereo so that amix can
            // combine them. The video's own audio keeps full volume, the added track is halved,
            // and duration=first makes the mix last as long as the video's audio.
            cmd.add(
                "[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo," +
                        "volume=1.0[a0];" +
                        "[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo," +
                        "volume=0.5[a1];" +
                        "[a0][a1]amix=inputs=2:duration=first[aout]"
            )

            cmd.add("-map")
            cmd.add("[aout]")

            cmd.add("-ac")
            cmd.add("2")

            cmd.add("-c:v")
            cmd.add("copy")

            // Only the first video stream of the first input is mapped, and -c:v copy passes it
            // through without re-encoding.
            cmd.add("-map")
            cmd.add("0:v:0")

        }

        cmd.add(outputPath)

        me.release()

        val v = MediaInfo.getDuration(videoPath)

        val ff = cmd.toString().trim()

        logDebug(ff)

        // The callback may be null, because the wrapper only logs and forwards through a null-safe
        // call.
        FFmpegExecutor.execute(ff, v, LoggingMuxingListener(callback))
    }

}
