/*
 * Plays the video in videoResult on a looping ExoPlayer next to a native ad, and shares its file
 * through a FileProvider content URI. The finish button and the system back press post a
 * GalleryDetailEvent.Back wrapped in OnceGate to the view model. The back button instead pops this
 * fragment from the parent manager. videoResult must be set before setupAdsView or shareVideo
 * runs, since both read it. The player is built in setupAdsView, paused and resumed with the
 * fragment, and released in onDestroyView.
 */
package app.ui.action

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import ads.AdsHelper
import analytics.OnceGate
import analytics.setPressAnimatedClick
import app.base.BaseFragment
import app.binding.VideoShareBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.gallery.detail.GalleryDetailEvent
import com.master.timewarp.view.gallery.detail.GalleryDetailViewModel
import com.mycartooncharacter.princess.prince.R
import java.io.File

class ShareFragment : BaseFragment<VideoShareBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so events posted here go to the activity's view model instance
     * rather than one owned by this fragment.
     */
    val viewModel: GalleryDetailViewModel by activityViewModels()

    /**
     * lateinit, so reading it before it is assigned throws.
     */
    lateinit var videoResult: VideoResult
    /**
     * Null until setupAdsView builds it, so the lifecycle callbacks use safe calls and do nothing
     * before then.
     */
    var player: ExoPlayer? = null

    override fun getLayoutId2(): Int {
        return R.layout.fragment_share
    }
    override fun setupViews() {
        binding.btFinish.setPressAnimatedClick {
            viewModel.event.postValue(OnceGate(GalleryDetailEvent.Back))
        }
        binding.btBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.btShareTikTok.setOnClickListener {
            shareVideo("com.ss.android.ugc.trill")
        }
        binding.btShareInstagram.setOnClickListener {
            shareVideo("com.instagram.android")
        }
        binding.btShareMessage.setOnClickListener {
            // The second package is tried only if starting the first throws
            // ActivityNotFoundException.
            shareVideo("com.whatsapp", "com.facebook.orca")
        }
        binding.btShareFacebook.setOnClickListener {
            shareVideo("com.facebook.katana")
        }
        binding.btShareMore.setOnClickListener {
            // Passing no packages makes shareVideo open the system chooser.
            shareVideo()
        }
    }

    override fun setupAdsView() {
        // Repeats the single item without end and starts playing as soon as preparation finishes.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            setMediaItem(videoResult.toMediaItem())
            prepare()
        }
        binding.videoView.player = player

        AdsHelper.loadNativeAds(
            requireActivity(),
            binding.adContainer,
            "ID_Native_Share"
        )
    }

    override fun shouldInterceptBack(): Boolean {
        viewModel.event.postValue(OnceGate(GalleryDetailEvent.Back))
        return true
    }

    /**
     * With package names, tries them in order and returns after the first one that starts. With
     * none, opens the system chooser. Failures are printed and shown as a toast.
     */
    fun shareVideo(vararg packages: String) {
        val context = requireContext()
        // videoResult.url is used as a local file path.
        val file = File(videoResult.url)
        try {
            // The authority is the app's package name plus ".provider". If getUriForFile throws,
            // the outer catch shows the generic toast.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            try {
                val intent = ShareCompat.IntentBuilder(context)
                    .setType(context.contentResolver.getType(uri))
                    .setStream(uri)
                    .intent
                // Lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                if (packages.isNotEmpty()) {
                    // Try each target app in turn until one of them is installed
                    for (packageName in packages) {
                        try {
                            // The same intent is reused, and each pass only swaps the target
                            // package.
                            intent.setPackage(packageName)
                            context.startActivity(intent)
                            // Returns on the first start that does not throw, so later packages
                            // are skipped.
                            return
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            Toast.makeText(
                                context,
                                "Unable to share because we don't found this app in your device",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Reached only when every listed package failed, each with its own toast, and
                    // the chooser is not opened in that case.
                    return
                }
                val chooser = Intent.createChooser(intent, "Share File")
                // Assigning flags replaces any flags createChooser set with FLAG_ACTIVITY_NEW_TASK
                // alone.
                chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(chooser)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Unable to share this file", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Unable to share this file", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            player?.playWhenReady = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            player?.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
