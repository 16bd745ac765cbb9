/*
 * Does nothing when invoked; loadBannerAds passes it as its error reaction.
 */
package ads

object OnErrorNoOp : () -> Unit {
    override fun invoke() {
    }
}
