package app.trending

import adapter.DefaultItemAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.ListWithEmptyBinding
import app.ui.HotFilterItem
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.main.MainViewModel
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.launch
import viewmodel.TrendingViewModel

/**
 * The top-trend page of TrendingFragment2: the trending videos, with loading and empty states; a
 * tap opens the video in the trending pager.
 */
class EditTextHolder : BaseFragment<ListWithEmptyBinding>() {
    val mainViewModel by activityViewModels<MainViewModel>()
    val trendingViewModel by viewModels<TrendingViewModel>()
    /** The videos shown, in order; PlayVideoAction hands a copy to the pager. */
    val videoList = ArrayList<RemoteVideo>()
    /** Set once a network observer is registered for this view, so it is registered only once. */
    var isObserving = false
    private val adapter = DefaultItemAdapter()

    override fun getLayoutId2(): Int = R.layout.fragment_top_trending

    override fun setupViews() {
        isObserving = false
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter
    }

    override fun addObserver() {
        trendingViewModel.videosAlias.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { VideoListCollector(it, this@EditTextHolder).collect() }
        }
    }

    fun showVideos(videos: List<RemoteVideo>) {
        videoList.clear()
        videoList.addAll(videos)
        adapter.submitList(videos.map { HotFilterItem(it, VideoClickHandler(this)) })
    }
}
