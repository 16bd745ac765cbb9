// Stand-in for the media helpers of the FFmpeg wrapper library the app calls (not in the tree, not
// served): a file's length and its track indexes, read with MediaExtractor.
package media

import android.media.MediaExtractor
import android.media.MediaFormat

object MediaInfo {
    /** The longest track of the file, in microseconds; 0 when it can't be read. */
    fun getDuration(path: String?): Long {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(path!!)
            (0 until extractor.trackCount).maxOfOrNull {
                val format = extractor.getTrackFormat(it)
                if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
            } ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            extractor.release()
        }
    }
}

object AudioTrackFinder {
    fun findAudioTrack(extractor: MediaExtractor) = extractor.getAudioTrackIndex()
}

/** The first audio track, or -1. */
fun MediaExtractor.getAudioTrackIndex() = trackIndexOf("audio/")

/** The first video track, or -1. */
fun MediaExtractor.getVideoTrackIndex() = trackIndexOf("video/")

private fun MediaExtractor.trackIndexOf(mimePrefix: String) = (0 until trackCount).firstOrNull {
    getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true
} ?: -1
