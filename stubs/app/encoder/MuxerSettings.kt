// Stand-in for the recording encoders (MediaCodec fed by the GL renderer, which is not built here):
// the video track of a recording, registered on its muxer; frames drawn into it are not encoded (the file
// shows one colour).
package app.encoder

import android.opengl.EGLContext

class MuxerSettings(
    muxer: Mp4Muxer,
    listener: EncoderListener?,
    val width: Int,
    val height: Int,
    val bitRate: Int,
    val frameRate: Int,
    val viewWidth: Int,
    val viewHeight: Int,
    val sharedContext: EGLContext?,
    val textureId: Int
) : EncoderTrack(muxer, listener) {
    init {
        muxer.videoEncoder = this
    }

    fun drawFrame(programId: Int, textureId: Int, texMatrix: FloatArray, mvpMatrix: FloatArray) {}
}
