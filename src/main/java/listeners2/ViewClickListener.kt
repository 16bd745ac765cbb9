/*
 * Maps a click to one of four actions by kind, casting target to match. Kind 0 toggles password
 * masking on an EditTextHolder's field. Kinds 1 and 2 log an event, then start a retry
 * interstitial or an Instagram share. Any other kind logs a premium banner click. A target of the
 * wrong type for its kind throws ClassCastException.
 */
package listeners2

import ads.AdsHelper
import ads.PurchaseHelper
import analytics.OnceGate
import analytics.logEvent
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ui.ShareFragment
import app.ui.action.GalleryDetailFragment
import com.master.timewarp.view.main.HomeSideEffect
import com.master.timewarp.view.trending.trending_home.TrendingFragment

class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val holder = target as EditTextHolder
                val editText = holder.editText
                if (editText != null) {
                    // The cursor offset is read before the transformation method changes and is
                    // put back afterwards, so the cursor stays put across the swap; selectionEnd
                    // is -1 when there is no selection, which skips the restore.
                    val selectionEnd = editText.selectionEnd
                    val current = holder.editText
                    // A masked field (PasswordTransformationMethod) becomes plain text by clearing
                    // the method; any other state, null or another method, becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    holder.refreshState()
                }
            }

            1 -> {
                val fragment = target as GalleryDetailFragment
                logEvent("Gallery_Click_Retry")
                val activity = fragment.requireActivity()
                // The retry runs through RetryAdCallback, which holds the fragment; this branch
                // makes no retry call itself.
                AdsHelper.showInterstitialAds(
                    activity,
                    "ID_Inter_Gallery",
                    GalleryDetailFragment.RetryAdCallback(fragment)
                )
            }

            2 -> {
                val fragment = target as ShareFragment
                logEvent("Result_Click_Share_Instagram")
                fragment.shareFile("com.instagram.android")
            }

            else -> {
                val fragment = target as TrendingFragment
                logEvent("IAP_Click_BannerHome")
                // Premium users still log the click but get no MainEventPremium side effect.
                if (!PurchaseHelper.isPurchased()) {
                    val sideEffect = fragment.mainViewModel.navigationEvent
                    sideEffect.postValue(OnceGate(HomeSideEffect.MainEventPremium))
                }
            }
        }
    }
}
