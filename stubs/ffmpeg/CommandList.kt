// Stand-in for the FFmpeg wrapper library the app calls (not in the tree, not served): the arguments of
// one ffmpeg command, joined by spaces.
package ffmpeg

class CommandList : ArrayList<String?>() {
    override fun toString() = joinToString(" ")
}
