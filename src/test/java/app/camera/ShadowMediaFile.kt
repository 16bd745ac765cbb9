package app.camera

import android.media.MediaExtractor
import android.media.MediaFormat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import java.io.IOException

/**
 * The device's media framework reading a real file's tracks for MediaExtractor (type and length), which
 * Robolectric's extractor does not: this machine's ffprobe reads them.
 */
@Implements(MediaExtractor::class)
class ShadowMediaFile : ShadowMediaExtractor() {
    private var tracks = listOf<MediaFormat>()

    @Implementation
    override fun setDataSource(path: String) {
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,codec_type,duration", "-of", "csv=p=0", path).start()
        // One line a track: codec, type, seconds.
        tracks = probe.inputStream.bufferedReader().readLines().map { it.split(",") }.map { (codec, type, seconds) ->
            MediaFormat().apply {
                setString(MediaFormat.KEY_MIME, "$type/$codec")
                seconds.toDoubleOrNull()?.let { setLong(MediaFormat.KEY_DURATION, (it * 1_000_000).toLong()) }
            }
        }
        if (probe.waitFor() != 0) throw IOException("ffprobe can't read $path")
    }

    @Implementation
    override fun getTrackCount() = tracks.size

    @Implementation
    override fun getTrackFormat(index: Int) = tracks[index]
}
