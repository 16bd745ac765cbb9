// Stand-in for the FFmpeg wrapper library the app calls (not in the tree, not served): how a command
// reports back.
package ffmpeg

interface MuxingListener {
    fun onSuccess()
    fun onFailure()
    fun onProgress(progress: Float)
}
