/*
 * Share screen for the saved result video. It loops the video in an ExoPlayer, loads a native ad
 * and preloads two interstitials. The player is built in initView, paused and resumed with the
 * fragment, and released in onDestroyView. The share buttons pass a package name to shareFile,
 * which builds a FileProvider URI and either targets that app or opens the system chooser.
 */
package app.ui

import ads.AdsHelper
import analytics.logEvent
import analytics.logScreenView
import analytics.setPressAnimatedClick
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.VideoShareBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.master.timewarp.view.preview.PreviewViewModel
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareFragment : BaseFragment<VideoShareBinding>() {
  /**
   * Scoped to the activity, so saveResult set on an earlier screen is visible here; initView and
   * shareFile both need it to be non-null.
   */
  private val viewModel by activityViewModels<PreviewViewModel>()

  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * A new player is built in each initView and released in onDestroyView; it is null before the
   * first initView.
   */
  private var player: ExoPlayer? = null

  override fun getLayoutId2(): Int = R.layout.fragment_share

  override fun getTagText(): String = "ShareScreen"

  override fun initView() {
    // Stops a player left from an earlier view; on first entry player is null, and the exception
    // that follows is caught.
    try {
      player!!.stop()
    } catch (e: Exception) {
      e.printStackTrace()
    }

    player = ExoPlayer.Builder(requireContext()).build()
    lifecycleScope.launch(Dispatchers.Main) {
      player!!.repeatMode = Player.REPEAT_MODE_ALL
      player!!.setMediaItem(viewModel.saveResult!!.toMediaItem())
      player!!.prepare()
      binding.videoView.player = player
    }

    AdsHelper.loadNativeAds(requireActivity(), binding.adContainer, "ID_Native_Share")

    if (shouldScheduleShare) {
      Executors.newSingleThreadScheduledExecutor()
        .schedule(Runnable { }, 2, TimeUnit.SECONDS)
    }

    AdsUtils.loadInterstitialAds(requireActivity(), "ID_Inter_Camera_Trending")
    AdsUtils.loadInterstitialAds(requireActivity(), "ID_Inter_Share_Back")
  }

  override fun setupViews() {
    binding.btFinish.setPressAnimatedClick {
      logEvent("Result_Click_Share_Finish")
      AdsHelper.showInterstitialAds(requireActivity(), "ID_Inter_Share_Back") {
        ShareBackPressAction(this@ShareFragment).invoke()
      }
    }

    binding.btBack.setOnClickListener { ShareBackPressAction(this).invoke() }

    // Each app button passes one package name, and shareFile shows a toast if that app is not
    // installed.
    binding.btShareTikTok.setOnClickListener { shareFile("com.zhiliaoapp.musically", ) }

    binding.btShareInstagram.setOnClickListener { shareFile("com.instagram.android", ) }

    binding.btShareMessage.setOnClickListener { shareFile("com.whatsapp", ) }

    binding.btShareFacebook.setOnClickListener { shareFile("com.facebook.katana", ) }

    binding.btShareMore.setOnClickListener { shareFile() }

    // System back behaves like the back button
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      // The callback is tied to viewLifecycleOwner, so it is dropped when this view is destroyed.
      if (isEnabled) {
        binding.btBack.performClick()
      }
    }
  }

  /**
   * The finish and back paths both end here, deleting the result files through the view model with
   * true.
   */
  class ShareBackPressAction(private val shareFragment: ShareFragment) : () -> Unit {
    override fun invoke() {
      shareFragment.requireActivity()
      shareFragment.viewModel.deleteResultFiles(true)
    }
  }

  object NoOpAction : () -> Unit {
    override fun invoke() {}
  }

  var shouldScheduleShare = false

  fun shareFile(vararg packages: String) {
    val context = requireContext()
    // The loop works on this copy; an empty array selects the chooser branch.
    val packagesToTry = packages.copyOf()

    val file = File(viewModel.saveResult!!.url)

    try {
      // The authority must match a FileProvider declared for this package, and getUriForFile
      // throws if the file is outside its configured paths; the outer catch turns that into a
      // toast.
      val contentUri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
      try {
        val shareIntent =
          ShareCompat.IntentBuilder(context)
            .setType(context.contentResolver.getType(contentUri))
            .setStream(contentUri)
            .intent
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        if (packagesToTry.isNotEmpty()) {
          // Share to the first listed app that is installed
          for (packageName in packagesToTry) {
            // Returns after the first app that starts; a missing app shows a toast and the next
            // package is tried, so with one package a miss ends with just the toast.
            try {
              shareIntent.setPackage(packageName)
              context.startActivity(shareIntent)
              return
            } catch (e: ActivityNotFoundException) {
              e.printStackTrace()
              Toast.makeText(
                context,
                "Unable to share because we don't found this app in your device", Toast.LENGTH_SHORT
              ).show()
            }
          }
        } else {
          val chooserTitle = "Share File"
          val chooser = Intent.createChooser(shareIntent, chooserTitle)
          chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          context.startActivity(chooser)
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
        Toast.makeText(context, "Unable to share this file", Toast.LENGTH_SHORT).show()
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      Toast.makeText(context, "Unable to share this file", Toast.LENGTH_SHORT).show()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    try {
      // Releasing frees the player's resources when the view goes away, and a new player is built
      // on the next initView.
      player?.stop()
      player?.release()
    } catch (e: Exception) {
      e.printStackTrace()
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
    logScreenView("ShareScreen")
  }
}
