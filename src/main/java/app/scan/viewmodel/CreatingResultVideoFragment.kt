/*
 * Shows a progress screen while a result is being produced. It previews the image at
 * gpuViewModel.recordFile, runs a 3.5 s timer that drives the progress bar and holds isWriting
 * true, and on finish sets 99%, clears isWriting and calls publishResult through the delay helper.
 * Both the on-screen back button and the system back open a DeleteConfirmDialog. All shared state
 * lives in the activity-scoped GPUViewModel.
 */
package app.scan.viewmodel

import analytics.ImageResource
import analytics.IntervalTimer
import analytics.delay
import analytics.logEvent
import analytics.setDebouncedClick
import analytics.loadImageDefault
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.ProgressResultBinding
import app.dialogs.DeleteConfirmDialog
import com.master.timewarp.view.scan.GPUViewModel
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.AdsHelper

class CreatingResultVideoFragment : BaseFragment<ProgressResultBinding>() {
    /**
     * Scoped to the activity, so scanState, recordFile, isWriting and publishResult belong to the
     * instance other screens of that activity also hold.
     */
    val gpuViewModel: GPUViewModel by activityViewModels()

    override fun setupViews() {
        binding.btBack.setDebouncedClick {
            logEvent("Generating_Click_Back")
            DeleteConfirmDialog().apply {
                // The listener gets both this fragment and the dialog, so it can act on either
                // once the user answers.
                listener = GenerateDialogListener(
                    fragment = this@CreatingResultVideoFragment,
                    dialog = this
                )
            }.show(childFragmentManager, null)
        }
    }

    override fun setupListeners() {
        gpuViewModel.scanState.observe(viewLifecycleOwner) {
            // Each scanState emission passes its timerState to claimAndRun with a handler that
            // does nothing.
            it.timerState.claimAndRun(viewLifecycleOwner, NoOpConsumer)
        }
    }

    override fun getLayoutId2(): Int = R.layout.fragment_video_creating
    override fun getTagText(): String = "CreatingVideoScreen"

    override fun initView() {
        binding.ivVideoResult.loadImageDefault(
            ImageResource.UrlImage(gpuViewModel.recordFile.absolutePath)
        )

        // Started in lifecycleScope, so the ticks stop if the fragment's lifecycle ends before the
        // 3.5 s are up.
        IntervalTimer().start(
            lifecycleScope,
            durationMillis = 3_500, // Tổng thời gian kéo dài của Timer (3,5 giây).
            intervalMillis = 200,

            onIntervalCallback = { tickCount ->
                gpuViewModel.isWriting.set(true) // Bật cờ `isWriting` khi Timer đang chạy.
                withContext(Dispatchers.Main) {
                    // Maps the tick count to a percentage minus one and truncates it, e.g. 1800
                    // gives 50 - 1 = 49.
                    binding.progressIndicator.setProgress(
                        ((tickCount / 3600.0f) * 100 - 1).toInt(),
                        true
                    )
                    // Reads the value back from the indicator, so the label matches what the bar
                    // holds.
                    binding.progressText.text = "${binding.progressIndicator.progress}%"
                }
            },
            onFinishCallback = {
                lifecycleScope.launch(Dispatchers.Main) {
                    gpuViewModel.isWriting.set(false)
                    binding.progressIndicator.setProgress(99, true) // Thiết lập Progress thành 99%.
                    binding.progressText.text = "99%"
                    // publishResult runs only after the 1000 ms passed to the delay helper, so 99%
                    // stays visible until then.
                    delay(1000L) {
                        gpuViewModel.publishResult()
                    }
                }
            }
        )

        AdsHelper.loadNativeAds(
            activity = requireActivity(),
            frame = binding.bannerAds,
            id = "ID_Native_Generating",
        )

        AdsUtils.loadInterstitialAds(requireActivity(), "ID_Inter_Generating")
    }

    /**
     * System back takes the same path as the back button, with the same logging and dialog, and
     * always reports the press as handled.
     */
    override fun shouldInterceptBack(): Boolean {
        binding.btBack.performClick()
        return true
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
