/*
 * Takes a string and ignores it; showRewardedAds passes it as onError.
 */
package ads

object OnStringNoOp : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
