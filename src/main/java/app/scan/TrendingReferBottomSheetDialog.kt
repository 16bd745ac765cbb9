/*
 * Bottom sheet that opens fully expanded and shows a horizontal list. setupContent attaches the
 * adapter, then collects RemoteVideoRepository.trendingVideos in the view's lifecycle scope, so
 * collection is cancelled when the view is destroyed. Each emitted value is passed to
 * TrendingReferObserverCoroutine.
 */
package app.scan

import adapter.ItemAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBottomSheetDialog
import app.binding.RecyclerViewBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mycartooncharacter.princess.prince.R
import filter.RemoteVideoRepository
import kotlinx.coroutines.launch

/** Sheet over a camera opened from trending: the trending videos, a tap opens one in the preview. */
class TrendingReferBottomSheetDialog :
    BaseBottomSheetDialog<RecyclerViewBaseBinding>(R.layout.dialog_trending_refer_from_camera) {
    /**
     * Created once per sheet instance and reused each time setupContent binds the list.
     */
    val adapter = ItemAdapter<TrendingReferItem>()

    override fun setupBottomSheet() {}

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun setupContent() {
        binding.rvTrending.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvTrending.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            RemoteVideoRepository.trendingVideos.collect { TrendingReferObserverCoroutine(it) }
        }
    }
}
