/*
 * Click listener that dispatches on nextPage, casting the held fragment to the type each branch
 * expects and calling into it.
 */
package app.onboarding

import android.view.View
import androidx.fragment.app.Fragment
import app.permissions.PreviewTrendingFragment
import ui.ToolsFragment

class ActionClickListener(private val fragment: Fragment, private val nextPage: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (nextPage) {
            0 -> (fragment as PermissionRequestFragment).onAgreeClicked()
            1 -> {
                val previewFragment = fragment as PreviewTrendingFragment
                // A null player makes player!! throw, which the catch prints instead of crashing.
                try {
                    // Toggles playback of the preview player
                    if (previewFragment.player!!.isPlaying) {
                        previewFragment.player!!.playWhenReady = false
                    } else {
                        previewFragment.player!!.playWhenReady = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> (fragment as ToolsFragment).selectTab(4)
        }
    }
}
