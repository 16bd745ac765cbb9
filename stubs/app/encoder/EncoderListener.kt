// Stand-in for the recording encoders (MediaCodec fed by the GL renderer, which is not built here): track events.
package app.encoder

interface EncoderListener {
    fun onPrepared(track: EncoderTrack)

    fun onStopped(track: EncoderTrack)
}
