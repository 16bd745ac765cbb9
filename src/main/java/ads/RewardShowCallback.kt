/*
 * Tracks whether a rewarded ad granted its reward and, on close, calls onClose if it did or
 * onCloseWithoutReward if not. A failed show reports the error and takes the unrewarded path.
 * Close and failure each then run the clearing runnable on AdsHelper.executor.
 */
package ads

import android.util.Log
import com.google.ads.pro.callback.ShowAdsCallback
import kotlin.jvm.internal.Ref

class RewardShowCallback(
    private val onCloseWithoutReward: () -> Unit,
    private val onClose: () -> Unit,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val onError: (String) -> Unit,
) : ShowAdsCallback() {
    /**
     * Set only by onGetReward; a reward followed by a close calls onClose, while a close alone
     * calls onCloseWithoutReward.
     */
    var rewarded: Boolean = false
    /**
     * Used only in the show log.
     */
    private val position: String = "ID_Rewards_Camera"

    override fun onAdClosed() {
        super.onAdClosed()
        if (!rewarded) {
            onCloseWithoutReward.invoke()
        } else {
            onClose.invoke()
        }
        Log.d("MaxUtils", "onClosed: reward")
        AdsHelper.executor.execute(runnableRef.element!!)
    }

    override fun onGetReward(amount: Int, type: String) {
        super.onGetReward(amount, type)

        rewarded = true
        Log.d("MaxUtils", "getReward: ")
    }

    override fun onShowFailed(error: String?) {
        super.onShowFailed(error)
        // A null error skips onError, but the caller is still handed back, unrewarded.
        if (error != null) {
            onError.invoke(error)
        }
        onCloseWithoutReward.invoke()
        Log.d("MaxUtils", "onError: $error")
        AdsHelper.executor.execute(runnableRef.element!!)
    }

    override fun onShowSuccess() {
        super.onShowSuccess()
        Log.d("MaxUtils", "show inter: $position")
    }
}
