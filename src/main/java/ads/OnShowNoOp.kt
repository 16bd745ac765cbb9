/*
 * Does nothing when invoked; loadBannerAds passes it as its show reaction.
 */
package ads

object OnShowNoOp : () -> Unit {
    override fun invoke() {
    }
}
