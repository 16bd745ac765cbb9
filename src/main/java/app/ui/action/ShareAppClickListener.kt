/*
 * Type-dispatched click listener whose target is typed as BaseFragment, so only fragments can be
 * passed in. Type 0 and type 1 share a video or file to given app packages. Every other type
 * finishes the filter pick.
 */
package app.ui.action

import analytics.consumeValue
import analytics.logEvent
import android.view.View
import app.base.BaseFragment
import app.filter2.FilterFragment
import app.scan.viewmodel.SetModeFirstAction
import com.master.timewarp.utils.SharePreferenceExt

class ShareAppClickListener(private val target: BaseFragment<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as ShareFragment
                // Passes two package names to shareVideo.
                fragment.shareVideo("com.ss.android.ugc.trill","com.zhiliaoapp.musically")
            }
            1 -> {
                val fragment = target as app.ui.ShareFragment
                logEvent("Preview_click_share_Facebook")
                fragment.shareFile("com.facebook.katana")
            }
            else -> {
                // Any type other than 0 or 1 lands here.
                val fragment = target as FilterFragment
                logEvent("Filter_Click_Done")
                // The selected filter is saved to preferences before the scan state is consumed
                // with SetModeFirstAction.
                SharePreferenceExt.setOverlayType(fragment.viewModel.selectedFilter)
                fragment.scanViewModel.scanState.consumeValue(SetModeFirstAction)
            }
        }
    }
}
