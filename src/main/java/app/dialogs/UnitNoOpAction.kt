/*
 * A shared do-nothing callback, the default for the dialog's stay-in action.
 */
package app.dialogs

object UnitNoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
