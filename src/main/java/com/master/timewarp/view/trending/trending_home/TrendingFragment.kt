/*
 * Drives the trending home tab. It wires the menu, premium and free-scan buttons and shows a group
 * selector and a video list in two RecyclerViews. It keeps the free-scan count and the get-more
 * button in step with the LocalData and PurchaseHelper flows. The selected group and each video
 * emission come from TrendingViewModel LiveData, and each emission is handed to VideoListCollector
 * together with this fragment. updateVideos keeps a copy of the list, so openVideo can pass that
 * list to the preview after the interstitial.
 */
package com.master.timewarp.view.trending.trending_home

import ads.AdsHelper
import ads.PurchaseHelper
import adapter.DefaultItemAdapter
import analytics.OnceGate
import analytics.launchOnLifecycle
import analytics.logEvent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.ScanHomeBinding
import app.trending2.FilterSelectorItem
import app.ui.ActionClickListener2
import app.ui.HotFilterItem
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.main.HomeSideEffect
import com.master.timewarp.view.main.MainViewModel
import com.master.timewarp.view.trending.IHomeView
import com.mycartooncharacter.princess.prince.R
import filter.LocalData
import kotlinx.coroutines.launch
import listeners.MenuClickListener
import listeners.OptionClickListener
import listeners2.ViewClickListener
import viewmodel.TrendingViewModel

/**
 * Home tab 0: the trending videos by group, the free-scan count and the premium entries. A tap on a
 * video opens it in the trending pager after the interstitial.
 */
class TrendingFragment : BaseFragment<ScanHomeBinding>(), IHomeView {
    val mainViewModel by activityViewModels<MainViewModel>()
    // Read from the fragment's current store each time: HomeFragment re-adds this same instance after the other
    // tab, and a cached model would be the one cleared when the fragment was removed.
    val trendingViewModel: TrendingViewModel get() = ViewModelProvider(this)[TrendingViewModel::class.java]
    /** Set once a network observer is registered for this view, so it is registered only once. */
    var networkObserved = false
    /**
     * Copy of the last list given to updateVideos; openVideo sends a fresh ArrayList built from
     * it, so later updates leave the passed list unchanged.
     */
    private val videoList = ArrayList<RemoteVideo>()
    private val groupAdapter = DefaultItemAdapter()
    private val videoAdapter = DefaultItemAdapter()
    /**
     * A single selector row for all groups: a pick goes to the view model, and selectedGroupLive
     * writes the result back into this row.
     */
    private val groupSelector = FilterSelectorItem { trendingViewModel.onGroupSelected(it) }

    override fun getLayoutId2(): Int = R.layout.fragment_trending

    override fun setupViews() {
        // Reset for each new view, because the same fragment instance can be re-added and then
        // needs its network observer registered again.
        networkObserved = false
        binding.btMenu.setOnClickListener(MenuClickListener(this, 4))
        binding.btPremium.setOnClickListener(OptionClickListener(this, 4))
        binding.ivBannerPremium.setOnClickListener(ViewClickListener(this, 3))
        binding.btGetMoreFreeScan.setOnClickListener(ActionClickListener2(this, 2))
        binding.rvGroupSelector.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGroupSelector.adapter = groupAdapter
        // The group list holds only this one item.
        groupAdapter.submitList(listOf(groupSelector))
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = videoAdapter
    }

    override fun setupListeners() {
        // Each flow collects in its own child coroutine, so both run together and neither waits
        // for the other to end.
        launchOnLifecycle {
            launch {
                LocalData.freeUseRemain.collect { count ->
                    binding.tvFreeScanCount.text = count.toString()
                }
            }
            launch {
                PurchaseHelper.isPurchasedFlow.collect { purchased ->
                    binding.btGetMoreFreeScan.isVisible = !purchased
                }
            }
        }
    }

    override fun addObserver() {
        trendingViewModel.selectedGroupLive.observe(viewLifecycleOwner) {
            groupSelector.selectedGroup = it
            // The row is changed in place rather than resubmitted, so the adapter is told to
            // rebind every row.
            groupAdapter.notifyDataSetChanged()
        }
        trendingViewModel.videosAlias.observe(viewLifecycleOwner) {
            // Each emission starts a new collection in the view's scope; a later emission does not
            // cancel an earlier one, and all of them end when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { VideoListCollector(it, this@TrendingFragment).collect() }
        }
    }

    fun updateVideos(videos: List<RemoteVideo>) {
        videoList.clear()
        videoList.addAll(videos)
        // Each row wraps one video, with openVideo as its click action.
        videoAdapter.submitList(videos.map { HotFilterItem(it, ::openVideo) })
    }

    private fun openVideo(video: RemoteVideo) {
        logEvent("Home_Click_Trending")
        // The tap is logged at once; navigation is posted only when the ad helper calls back, and
        // it carries the tapped video and a copy of the current list.
        AdsHelper.showInterstitialAds(requireActivity(), "ID_Inter_Home_Click_Video") {
            mainViewModel.navigationEvent.postValue(OnceGate(HomeSideEffect.OpenPreview(video, ArrayList(videoList))))
        }
    }
}
