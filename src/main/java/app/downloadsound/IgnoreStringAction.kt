/*
 * No-op failure handler used as the launcher's default failure callback.
 */
package app.downloadsound

object IgnoreStringAction : (String) -> Unit {

    override fun invoke(value: String) {

    }
}
