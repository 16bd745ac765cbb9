/*
 * Sends a click to one of three actions chosen by kind, casting target to the matching type, so a
 * wrong pairing fails with ClassCastException.
 */
package listeners2

import ads.AdsHelper
import analytics.OnceGate
import android.view.View
import app.trending.TrendingFragment2
import app.ui.RemoveWatermarkDialog
import com.master.timewarp.view.main.HomeSideEffect

class MultiClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val holder = target as EditTextHolder
                val editText = holder.editText
                // With a null editText this branch does nothing, so refreshState is skipped too.
                if (editText != null) {
                    editText.text?.clear()
                    holder.refreshState()
                }
            }

            1 -> {
                val dialog = target as RemoveWatermarkDialog
                val activity = dialog.requireActivity()
                // The rewarded ad is requested before the dialog is dismissed. DismissCallback
                // keeps a reference to the dialog, and the second argument is a callback that does
                // nothing.
                AdsHelper.showRewardedAds(
                    activity,
                    RemoveWatermarkDialog.DismissCallback(dialog),
                    RemoveWatermarkDialog.NoOpCallback
                )
                dialog.dismiss()
            }

            else -> {
                val fragment = target as TrendingFragment2
                val sideEffect = fragment.mainViewModel.navigationEvent
                sideEffect.postValue(OnceGate(HomeSideEffect.NavigateHome))
            }
        }
    }
}
