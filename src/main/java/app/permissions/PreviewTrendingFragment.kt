/*
 * Shows a preview of one trending video taken from the fragment arguments, loops it in ExoPlayer
 * and lets the user open the scan screen for that video's overlay type once camera and microphone
 * permissions are held. setupAdsView reads the RemoteVideo, fills the text views and builds a
 * fresh player. setupViews wires the clicks, and setupListeners keeps the free-use counter and the
 * more-scans button in step with two flows. The click handlers read mediaItem, which only
 * setupAdsView assigns, so that call must come before any click. onResume restarts playback from
 * the start, onPause halts it and onDestroy releases the player.
 */
package app.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import ads.AdsHelper
import ads.PurchaseHelper
import analytics.formatCount
import analytics.launchOnLifecycle
import analytics.logEvent
import analytics.setDebouncedClick
import app.base.BaseFragment
import app.dialog.FragmentActionListener
import app.binding.VideoScreenBinding
import app.overlay.EmojiTheme
import app.premium.actions.PremiumClickHandler
import app.trending.MediaPreviewViewModel
import app.scan.viewmodel.ScanLauncher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.master.timewarp.model.RemoteVideo
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.launch
import permissions.PermissionBuilder
import permissions.PermissionChecker
import permissions.PermissionListener
import permissions.PermissionLists
import filter.LocalData
import videocache.VideoCacheManager

class PreviewTrendingFragment : BaseFragment<VideoScreenBinding>() {

    /**
     * Assigned only in setupAdsView from the KEY_DATA argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaItem: RemoteVideo
    /**
     * Null until setupAdsView builds it; the lifecycle methods dereference it with !! inside try
     * blocks, so a null player is logged instead of crashing.
     */
    var player : ExoPlayer? =null
    /**
     * One flag shared by the mainLayout and tvTitle toggles. Expanding the title sets it to true,
     * so a following tap on mainLayout sets it to false and collapses the filter name, which was
     * never expanded.
     */
    var expanded = false
    private val viewModel: MediaPreviewViewModel by activityViewModels()

    /**
     * The scan screen is started from the callback given to showInterstitialAds, so it opens only
     * when that helper invokes the callback.
     */
    fun showInterstitialAd(featureTitle: String?, remoteVideo: RemoteVideo, type: EmojiTheme) {
        AdsHelper.showInterstitialAds(requireActivity(), "ID_Inter_Home_Trending_Detail") { ScanLauncher.launch(requireContext(), featureTitle, false, remoteVideo, type )}
    }

    override fun setupViews() {
        // A tap while playing pauses the video. Any other tap restarts it from position 0 of
        // window 0 rather than resuming, and exceptions are swallowed.
        binding.ivPlayVideo.setOnClickListener {
            try {
                player?.let {
                    if (it.isPlaying) {
                        it.pause()
                    } else {
                        it.seekTo(0, 0)
                        it.play()
                    }
                }
            } catch (e: Exception) { }
        }

        // Switches the filter name between up to six wrapped lines and one line ending in an
        // ellipsis.
        binding.mainLayout.setOnClickListener {
            expanded = !expanded
            if (expanded) {
                binding.tvFilterName.maxLines = 6
                binding.tvFilterName.isSingleLine = false
            } else {
                binding.tvFilterName.maxLines = 1
                binding.tvFilterName.isSingleLine = true
                binding.tvFilterName.ellipsize = TextUtils.TruncateAt.END
            }
        }
        // Runs the same flow as btTryNow. Both camera and audio permissions are needed; if they
        // are already held, the flow goes on with the title "trending".
        binding.tvFilterName.setDebouncedClick {
            logEvent("Trending_Click_Filter")
            if (!PermissionChecker.hasAll(requireContext(), PermissionLists.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))) {
                PermissionBuilder(requireContext()).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(
                    object : PermissionListener {
                        override fun onDenied(permissions: List<String>) {
                            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
                        }

                        // Once every permission is granted, the flow continues without a feature
                        // title.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (allGranted) showInterstitialAd(null, mediaItem, mediaItem.overlayType )
                        }
                    })
            } else {
                showInterstitialAd("trending", mediaItem, mediaItem.overlayType)
            }
        }

        binding.btTryNow.setDebouncedClick {
            logEvent("Trending_Click_Create")
            if (!PermissionChecker.hasAll(requireContext(), PermissionLists.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))) {
                PermissionBuilder(requireContext()).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(
                    object : PermissionListener {
                        override fun onDenied(permissions: List<String>) {
                            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
                        }

                        // When only some permissions are granted, nothing happens: there is no
                        // toast and no launch.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (allGranted) showInterstitialAd(null, mediaItem, mediaItem.overlayType )
                        }
                    })
            } else {
                showInterstitialAd("trending", mediaItem, mediaItem.overlayType)
            }
        }

        binding.btClose.setOnClickListener(FragmentActionListener(this, 1))

        // Unlike the filter name, the expanded title has no line limit, and collapsing it sets no
        // ellipsize here.
        binding.tvTitle.setOnClickListener {
            expanded = !expanded
            if (expanded) {
                binding.tvTitle.isSingleLine = false
                binding.tvTitle.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvTitle.isSingleLine = true
                binding.tvTitle.maxLines = 1
            }
        }

        binding.btGetMoreFreeScan.setOnClickListener(PremiumClickHandler(this, 2))

        // Back presses go through the close button, so both leave the preview the same way. The
        // callback is tied to the view lifecycle and is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.btClose.performClick()
                }
            }
        )
    }

    override fun setupListeners() {
        launchOnLifecycle {
            launch {
                // The count is shown as is, and the button is usable only below 10: a count of 3
                // gives alpha 1 and enabled, while 10 gives alpha 0.5 and disabled.
                LocalData.freeUseRemain.collect { count ->
                    binding.tvFreeScanCount.text = count.toString()
                    binding.btGetMoreFreeScan.alpha = if (count < 10) 1f else 0.5f
                    binding.btGetMoreFreeScan.isEnabled = count < 10
                }
            }
            launch {
                // This collector only sets visibility, so after a purchase the button is hidden
                // whatever the other collector set for its enabled state.
                PurchaseHelper.isPurchasedFlow.collect { purchased ->
                    binding.btGetMoreFreeScan.isVisible = !purchased
                }
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_preview_trending
    }

    @SuppressLint("SetTextI18n")
    override fun setupAdsView() {
        binding.btTryNow.clipToOutline = true
        // The !! throws if no RemoteVideo was stored under KEY_DATA, so whoever opens this
        // fragment must supply it.
        mediaItem = requireArguments().getParcelable<RemoteVideo>(KEY_DATA)!!

        // Setup UI
        binding.tvAuthor.text = mediaItem.name
        binding.tvTitle.text = mediaItem.description
        binding.tvLikeCount.text = formatCount(mediaItem.like)
        // A video without a filterStyle shows "Monthly" as its filter name.
        val name = mediaItem.filterStyle?.name ?: "Monthly"
        binding.tvFilterName.text = name
        // expanded is a fragment field and can outlive the view, so its current state is applied
        // again to the new view.
        if (expanded) {
            binding.tvFilterName.maxLines = 6
            binding.tvFilterName.isSingleLine = false
        } else {
            binding.tvFilterName.maxLines = 1
            binding.tvFilterName.isSingleLine = true
            binding.tvFilterName.ellipsize = TextUtils.TruncateAt.END
        }
        // Initialize ExoPlayer
        val instance = VideoCacheManager.getInstance()
        // Caching of this video is started before the player is built.
        instance.precache(mediaItem)
        try {
            // Stops and releases any player left from an earlier call. On the first setup player is
            // still null, so the null assertion throws and the catch absorbs it.
            player!!.stop()
            player!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player = ExoPlayer.Builder(requireContext()).build()
        val cacheManager = VideoCacheManager.getInstance()
        // Local files are read directly, remote videos go through the cache
        val dataSourceFactory: DataSource.Factory =
            if (!mediaItem.url.startsWith("http")) FileDataSource.Factory() else cacheManager.createCacheDataSourceFactory(mediaItem)
        // The custom cache key is the video id, so cached bytes are looked up by id rather than by
        // URL.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(Uri.parse(mediaItem.url))
                    .setCustomCacheKey(mediaItem.id)
                    .build()
            )
        player.let {
            it!!.setMediaSource(videoSource) // Load video
            binding.videoView.player = it
            // REPEAT_MODE_ONE loops the single video without end.
            it.repeatMode = Player.REPEAT_MODE_ONE
            // prepare only loads the media; playback starts when onResume sets playWhenReady and
            // calls play.
            it.prepare()

            it.addListener(object : Player.Listener {
                // The play icon shows whenever the video is not playing. The spinner shows only
                // when the video is not playing but playWhenReady is still true, as while
                // buffering. A pause from onPause or the play button clears playWhenReady and
                // hides the spinner.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    binding.ivPlayVideo.isVisible = !isPlaying
                    if (!isPlaying) {
                        if (player!!.playWhenReady) {
                            binding.loading.isVisible = true
                        } else {
                            binding.loading.isVisible = false
                        }
                    } else {
                        binding.loading.isVisible = false
                    }
                }
            })
        }
    }

    /**
     * Stops and releases the player, then detaches it from the view; a null player is caught and
     * logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            player!!.stop()
            player!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.videoView.player = null
    }

    override fun onPause() {
        super.onPause()
        try {
            player.let {
                // Clearing playWhenReady first makes the listener treat the stop as a pause, so it
                // hides the spinner instead of showing it.
                it!!.playWhenReady = false
                it.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            player.let {
                // Each resume seeks back to the start, so the video restarts rather than
                // continuing where onPause left it.
                it!!.seekTo(0, 0)
                it.playWhenReady = true
                it.play()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The argument key under which the RemoteVideo must be passed.
         */
        const val KEY_DATA = "data"
    }
}
