package app.ui

import analytics.OnceGate
import analytics.show
import adapter.ItemAdapter
import android.Manifest
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.VideoPlayerBaseBinding
import com.brinedor.ads.AdsUtils
import com.google.ads.pro.base.BannerAds
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.master.timewarp.view.preview.PreviewState
import com.master.timewarp.view.preview.PreviewViewModel
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.launch
import listeners.ActionClickListener
import listeners.TrackClickListener
import overlay.FilterClickListener
import permissions.PermissionBuilder

/**
 * The new result: plays it, offers the hot trending filters and saves it. Save goes through the premium screen
 * for non-buyers and then saves with the watermark; removing the logo takes premium or a rewarded ad. Once saved,
 * the share screen follows.
 */
class ResultFragment : BaseFragment<VideoPlayerBaseBinding>() {
    val previewViewModel by activityViewModels<PreviewViewModel>()
    var player: ExoPlayer? = null
    var adsManager: BannerAds<*>? = null

    // Set when Save opened the premium screen; the save runs once this screen is back.
    var premiumOpened = false

    // Home, after its interstitial: the preview closes back to the home screen.
    val onClosed: () -> Unit = { activity?.finish() }

    override fun getLayoutId2(): Int = R.layout.fragment_result

    override fun getTagText(): String = "ResultScreen"

    override fun initView() {
        player = ExoPlayer.Builder(requireContext()).build().also {
            it.repeatMode = Player.REPEAT_MODE_ALL
            it.setMediaItem(previewViewModel.saveResult!!.toMediaItem())
            it.prepare()
            binding.videoView.player = it
        }
    }

    override fun setupAdsView() {
        adsManager = AdsUtils.loadBannerAds(
            requireActivity(), binding.adContainer, "ID_Collapsible_Default", NativeAdLoadCallback(this)
        )
    }

    // The hot trending videos under the result; one opens the scan screen with its filter.
    override fun setupViews() {
        val adapter = ItemAdapter<HotFilterItem>()
        binding.filterList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.filterList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            previewViewModel.hotTrendVideos.collect { videos ->
                adapter.submitList(videos.orEmpty().map { HotFilterItem(it, FilterClickAction(this@ResultFragment)) })
            }
        }
    }

    override fun setupListeners() {
        binding.playPauseButton.setOnClickListener(ActionClickListener2(this, 0))
        binding.backButton.setOnClickListener(ActionClickListener(this, 2))
        binding.backHomeButton.setOnClickListener(FilterClickListener(this, 1))
        binding.savedContainer.setOnClickListener(TrackClickListener(this, 2))
        binding.saveButton.setOnClickListener {
            PermissionBuilder(requireContext())
                .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(PurchasePermissionListener(this))
        }
        binding.removeLogoButton.setOnClickListener {
            RemoveWatermarkDialog().also { it.onRemoved = RemoveLogoClickAction(this) }
                .show(childFragmentManager, null)
        }
    }

    override fun addObserver() {
        previewViewModel.state.observe(viewLifecycleOwner) {
            it.claimAndRun(this) { state -> if (state is PreviewState.Saved) binding.savedContainer.show() }
        }
    }

    // System back works as the back button.
    override fun shouldInterceptBack(): Boolean {
        binding.backButton.performClick()
        return true
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        if (premiumOpened) {
            premiumOpened = false
            previewViewModel.saveVideoResult(true)
            proceed(this)
        }
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
        adsManager?.destroyAds()
        adsManager = null
    }

    companion object {
        /** The result is saved: the share screen follows. */
        fun proceed(fragment: ResultFragment) {
            fragment.previewViewModel.mutableState.postValue(OnceGate(PreviewState.ShowShare()))
        }
    }
}
