/*
 * Sends a click to one of three screens by ordinal. The branches switch home to mode 0, record a
 * two-star rating, or open the privacy page in WebViewActivity from the menu.
 */
package listeners

import analytics.logEvent
import android.content.Intent
import android.view.View
import app.dialog.RateDialogFragment
import menu.MenuFragment
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.webview.WebViewActivity

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class PolicyClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (ordinal) {
            1 -> with(self as HomeFragment) {
                logEvent("Home_Click_Home")
                homeViewModel.modeState.run {
                    // 0 is posted only when the mode is unset or different, so tapping Home while
                    // already in mode 0 posts nothing.
                    if (value == null || value != 0)
                        postValue(0)
                }
            }
            2 -> (self as RateDialogFragment).viewModel.setStars(2)
            else -> with(self as MenuFragment) {
                logEvent("Menu_Click_Policy")
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("URL_WEB_VIEW_KEY", "https://policy.example/music/privacy.html")
                // 101 is the request code, and any result comes back to MenuFragment under it.
                startActivityForResult(intent, 101)
            }
        }
    }
}
