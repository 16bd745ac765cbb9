/*
 * Creates one pager page per video in list, handing that video to a new PreviewTrendingFragment in
 * its arguments under KEY_DATA.
 */
package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.permissions.PreviewTrendingFragment
import com.master.timewarp.model.RemoteVideo

/** One PreviewTrendingFragment page per trending video of [list]. */
class TrendingPagerAdapter(
    var list: List<RemoteVideo>,
    val onVideoPlaying: () -> Unit,
    val onVideoEnd: () -> Unit,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = list.size

    /**
     * The position indexes list as it stands when the pager asks for the page, so list must cover
     * every position the pager still counts.
     */
    override fun createFragment(position: Int): Fragment = PreviewTrendingFragment().apply {
        arguments = bundleOf(PreviewTrendingFragment.KEY_DATA to list[position])
    }
}
