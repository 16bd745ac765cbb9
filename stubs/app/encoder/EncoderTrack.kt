// Stand-in for the recording encoders (MediaCodec fed by the GL renderer, which is not built here):
// one track of an Mp4Muxer; its listener hears when it is prepared and when it stops.
package app.encoder

abstract class EncoderTrack(@JvmField val muxer: Mp4Muxer, @JvmField val listener: EncoderListener?) {
    var recording = false
        private set

    open fun prepare() {
        listener?.onPrepared(this)
    }

    open fun startRecording() {
        muxer.onTrackStarted()
        recording = true
    }

    open fun stopRecording() {
        if (!recording) return
        recording = false
        listener?.onStopped(this)
    }

    open fun release() {
        recording = false
    }
}
