/*
 * Shows one saved video result in a looping ExoPlayer and offers three actions: close the
 * activity, start a new scan with the same filter, or delete the result after a confirmation
 * sheet. setupAdsView reads the "video_result" argument into videoResult and builds the player.
 * The click handlers and both nested callback classes read videoResult later, so they need
 * setupAdsView to have run first. onPause, onResume and onDestroyView then pause the player,
 * restart it and release it.
 */
package app.ui.action

import analytics.formatDuration
import analytics.logEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.base.BaseFragment
import app.binding.PlayerItemBaseBinding
import app.dialogs.DeleteSheetDialog
import app.scan.viewmodel.ScanLauncher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.gallery.detail.GalleryDetailViewModel
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class GalleryDetailFragment : BaseFragment<PlayerItemBaseBinding>() {

    /**
     * activityViewModels shares one GalleryDetailViewModel instance between every fragment of the
     * hosting activity.
     */
    private val viewModel: GalleryDetailViewModel by activityViewModels()
    /**
     * Set in setupAdsView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var videoResult: VideoResult

    override fun getLayoutId2(): Int {
        return R.layout.fragment_gallery_detail
    }

    override fun setupViews() {
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.tryAgainButton.setOnClickListener {
            val context = requireContext()
            ScanLauncher.launch(context, overlayType = videoResult.filter)
        }

        binding.deleteButton.setOnClickListener {
            val dialog = DeleteSheetDialog().apply {
                // The listener keeps the dialog as well as the fragment, so onDelete can reach the
                // activity through the dialog.
                listener = DeleteDialogListener(this@GalleryDetailFragment,this)
            }
            dialog.show(requireActivity().supportFragmentManager,dialog.tag)
        }
    }

    class DeleteDialogListener(
        private val fragment: GalleryDetailFragment,
        private val dialog: DeleteSheetDialog
    ) : DeleteSheetDialog.Listener {
        override fun onDelete() {
            logEvent("Item_Click_Delete")
            val viewModel = fragment.viewModel
            val videoResult = fragment.videoResult
            // Delete the stored video off the main thread
            viewModel.viewModelScope.launch(Dispatchers.IO + NonCancellable) {
                viewModel.repository.deleteById(videoResult.videoId)
            }
            // The activity finishes without waiting for the delete. Passing NonCancellable as
            // context replaces viewModelScope's job as parent, so clearing the view model does not
            // cancel the deletion.
            dialog.requireActivity().finish()
        }

        override fun onCancel() {
            logEvent("Item_Click_Delete_Discard")
        }
    }

    /** Run when the retry interstitial closes: opens the camera with this result's filter. */
    class RetryAdCallback(private val fragment: GalleryDetailFragment) : () -> Unit {
        override fun invoke() {
            ScanLauncher.launch(fragment.requireContext(), overlayType = fragment.videoResult.filter)
        }
    }

    override fun setupAdsView() {

        // The !! throws if the argument is missing; VideoPagerAdapter.createFragment always sets
        // it.
        val videoResult = requireArguments().getParcelable<VideoResult>("video_result")!!
        this.videoResult = videoResult
        exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            // REPEAT_MODE_ALL makes the single media item loop endlessly.
            repeatMode = Player.REPEAT_MODE_ALL
            setMediaItem(videoResult.toMediaItem())
            // playWhenReady is set before prepare, so playback starts as soon as the item has
            // buffered.
            playWhenReady = true
            prepare()
        }
        binding.videoView.player = exoPlayer
        binding.filterNameText.text = videoResult.filter.toString()
        binding.durationText.text = formatDuration(videoResult.duration)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If setupAdsView never ran, reading the lateinit exoPlayer throws; the catch swallows
        // that, so tearing down the view still succeeds.
        try {
            exoPlayer.stop()
            exoPlayer.release()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    override fun onPause() {
        super.onPause()
        try {
            exoPlayer.playWhenReady = false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Seeks to item 0 at position 0, so every resume restarts the video from the beginning
            // rather than continuing.
            exoPlayer.seekTo(0,0)
            exoPlayer.playWhenReady = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Created in setupAdsView and released in onDestroyView.
     */
    lateinit var exoPlayer: ExoPlayer
}
