/*
 * A shared callback that does nothing, used as a default where a function is required.
 */
package app.dialogs

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
