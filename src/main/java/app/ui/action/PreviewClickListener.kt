/*
 * Routes clicks from several screens through one listener. The type value picks the branch, and
 * that branch casts target to one specific class. If a type is paired with a target of a different
 * class, the click throws ClassCastException.
 */
package app.ui.action

import analytics.OnceGate
import analytics.logEvent
import android.view.View
import app.filter2.FilterFragment
import com.master.timewarp.view.gallery.detail.GalleryDetailEvent
import com.master.timewarp.view.webview.WebViewActivity

class PreviewClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The unqualified ShareFragment resolves to app.ui.action.ShareFragment, which is
                // a different class from app.ui.ShareFragment in branch 1.
                val fragment = target as ShareFragment
                fragment.viewModel.event.postValue(OnceGate(GalleryDetailEvent.Back))
            }

            1 -> {
                val fragment = target as app.ui.ShareFragment
                logEvent("Preview_click_share_Messenger")
                fragment.shareFile("com.facebook.orca")
            }

            2 -> {
                val fragment = target as FilterFragment
                fragment.onDoneClick()
            }

            else -> {
                // Every other type value, negatives included, expects a WebViewActivity.
                val fragment = target as WebViewActivity
                fragment.finish()
            }
        }
    }
}
