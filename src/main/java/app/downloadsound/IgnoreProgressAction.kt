/*
 * No-op progress handler used as the launcher's default progress callback.
 */
package app.downloadsound

object IgnoreProgressAction : (String, Float) -> Unit {

    override fun invoke(name: String, progress: Float) {

    }
}
