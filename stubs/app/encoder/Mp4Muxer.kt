// Stand-in for the recording encoders (MediaCodec fed by the GL renderer, which is not built here):
// the file of one recording and its tracks; no samples are written.
package app.encoder

class Mp4Muxer(@JvmField val path: String) {
    @JvmField var videoEncoder: EncoderTrack? = null
    @JvmField var audioEncoder: EncoderTrack? = null

    val isRecording get() = videoEncoder?.recording == true || audioEncoder?.recording == true

    /** Stops both tracks; their listener hears of each. */
    fun stop() {
        videoEncoder?.stopRecording()
        audioEncoder?.stopRecording()
    }
}
