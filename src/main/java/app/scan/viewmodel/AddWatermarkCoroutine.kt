/*
 * Burns a watermark image into the bottom-right corner of a video with FFmpeg. The watermark
 * bitmap is encoded as PNG into a temporary file, and that file's path becomes FFmpeg's second
 * input. The overlay filter places the image 12 dp from the right edge and 60 dp from the bottom
 * edge, converted to pixels. The temporary file is deleted and onFinish is called when writing the
 * file fails or when the FFmpeg callback reports its result.
 */
package app.scan.viewmodel

import media.MediaInfo
import analytics.dpToPx
import android.graphics.Bitmap
import ffmpeg.CommandList
import ffmpeg.FFmpegExecutor
import app.overlay.WatermarkBitmapProvider
import com.master.timewarp.App
import sound.WatermarkResultCallback
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class AddWatermarkCoroutine(
    private val input: String,
    private val output: String,
    private val onFinish: (success: Boolean) -> Unit
) {

    suspend operator fun invoke() {
        val rightMargin = 12.dpToPx
        val bottomMargin = 60.dpToPx

        val watermarkBitmap = lazy(WatermarkBitmapProvider(App.instance)).value

        // Save watermark to a temporary file
        val tempFile = File.createTempFile("image_${System.currentTimeMillis()}", ".png")
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
        watermarkBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapData = bos.toByteArray()

        try {
            // A write failure is logged and reported as an unsuccessful run; FFmpeg is not started.
            FileOutputStream(tempFile).use { it.write(bitmapData) }
        } catch (e: IOException) {
            e.printStackTrace()
            tempFile.delete()
            onFinish(false)
            return
        }

        // Build FFmpeg CommandList
        val command = CommandList().apply {
            // Input files
            add("-i")
            add(input)

            add("-i")
            add(tempFile.absolutePath)

            // Filter complex: overlay watermark at bottom-right
            add("-filter_complex")
            add("[0:v][1:v]overlay=main_w-overlay_w-$rightMargin:main_h-overlay_h-$bottomMargin")

            // Encoding settings

            add("-preset")
            add("faster")

            add("-max_muxing_queue_size 9999")

            // Output
            add(output)
        }

        // The input's duration is passed to the executor as totalTimeMs.
        val duration = MediaInfo.getDuration(input)

        val commandString = buildString {
            append("-i ")
            append(input)

            append(" -i ")
            append(tempFile.absolutePath)

            // The overlay's x position is main_w minus overlay_w minus the margin. For example, a
            // 1080 px wide video, a 200 px wide watermark and a 36 px margin give x = 844.
            append(" -filter_complex [0:v][1:v]overlay=main_w-overlay_w-")
            append(rightMargin)

            append(":main_h-overlay_h-")
            append(bottomMargin)

            // The video is converted to yuv420p, the audio stream is copied without re-encoding,
            // and -y overwrites an existing output file.
            append(" -pix_fmt yuv420p -c:a copy -y ")
            append(output)
        }.trim()

        // The callback removes the temporary PNG before it reports success or failure.
        FFmpegExecutor.execute(
            command = commandString,
            totalTimeMs = duration,
            callback = WatermarkResultCallback(
                onResult = { success ->
                    tempFile.delete()
                    onFinish(success)
                }
            )
        )
    }
}
