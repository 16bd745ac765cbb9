/*
 * No-argument function object; invoking it has no effect.
 */
package ads

object OnRetryNoOp : () -> Unit {
    override fun invoke() {
    }
}
