// Stand-in for the recording encoders (MediaCodec and the microphone, not had here):
// the audio track of a recording, registered on its muxer; no sound is recorded (the file gets a silent track).
package app.encoder

class AudioTrackWriter(muxer: Mp4Muxer, listener: EncoderListener?) : EncoderTrack(muxer, listener) {
    init {
        muxer.audioEncoder = this
    }
}
