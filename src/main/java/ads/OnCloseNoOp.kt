/*
 * A zero-argument function object whose invoke does nothing at all.
 */
package ads

object OnCloseNoOp : () -> Unit {
    override fun invoke() {
    }
}
