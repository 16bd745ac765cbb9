/*
 * Shows the stored video results in a pager and loads a banner and an interstitial ad at setup.
 * When the view model delivers the list, the adapter is refilled and the pager jumps to the result
 * passed in the intent. Navigation events from the view model go to NavigationEventHandler.
 */
package com.master.timewarp.view.gallery.detail

import app.ui.action.VideoPagerAdapter
import ads.AdsHelper
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingActivity
import app.binding.PagerBaseBinding
import com.master.timewarp.entity.VideoResult
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils

class GalleryDetailActivity :
  BaseBindingActivity<PagerBaseBinding>() {

  private val viewModel: GalleryDetailViewModel by viewModels()

  private var videoResult: VideoResult? = null
  private val adapter = VideoPagerAdapter(this)

  override fun getLayoutId() = R.layout.activity_gallery_detail

  override fun setupViews() {
    binding.rootPager.adapter = adapter
    AdsHelper.loadBannerAds(this, binding.bannerAds, "ID_Collap_Gallery")
    AdsUtils.loadInterstitialAds(this, "ID_Inter_Gallery")
  }

  override fun setupToolbar() {
    videoResult = intent.getParcelableExtra("video_result")
  }

  override fun addObserver() {
    viewModel.videos.observe(this) {
      if (it != null) {
        adapter.videoResults.clear()
        adapter.videoResults.addAll(it)
        adapter.notifyDataSetChanged()
        // indexOf returns -1 when there is no match, which equals NO_POSITION, so the pager opens
        // at DEFAULT_POSITION. A match at index 3 jumps straight to page 3 without animation.
        val index = it.indexOf(videoResult)
        if (index == RecyclerView.NO_POSITION) {
          binding.rootPager.setCurrentItem(DEFAULT_POSITION)
        } else {
          binding.rootPager.setCurrentItem(index, false)
        }
      }
    }

    viewModel.events.observe(this) {
      it?.claimAndRun(null, NavigationEventHandler(this))
    }
  }

  companion object {
    const val DEFAULT_POSITION = 0
  }
}
