/*
 * Feeds a ViewPager2 with one GalleryDetailFragment per VideoResult. Each page gets its result
 * through fragment arguments, and the page count is the list size at the moment it is read.
 */
package app.ui.action

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.master.timewarp.entity.VideoResult

class VideoPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Public and mutable. getItemCount reads it on each call, but changing it does not notify the
     * pager by itself.
     */
    val videoResults = ArrayList<VideoResult>()

    override fun getItemCount(): Int {
        return videoResults.size
    }

    override fun createFragment(position: Int): Fragment {
        val videoResult = videoResults[position]
        return GalleryDetailFragment().apply {
            // Uses the "video_result" key, which GalleryDetailFragment requires; without it the
            // fragment throws.
            arguments = bundleOf("video_result" to videoResult)
        }
    }
}
