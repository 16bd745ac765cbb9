/*
 * Function object with no arguments whose invoke returns without doing anything.
 */
package ads

object OnDismissNoOp : () -> Unit {
    override fun invoke() {
    }
}
