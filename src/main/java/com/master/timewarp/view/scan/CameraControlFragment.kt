/*
 * Drives the camera screen's control overlay: it wires the buttons to click handlers, animates the
 * delay panel open and closed, and mirrors view-model and flow state onto the binding. That state
 * covers the chosen filter, countdown, flash, loading, saved sound, recording time and purchase
 * status. The delay panel's state is held in controlState, which the time-delay button and
 * collapseControlPanel both read and flip. addObserver registers the event bus so
 * handleOnRecordingEvent receives recording progress, and onDestroyView cancels the time option's
 * job.
 */
package com.master.timewarp.view.scan

import ui.clicks.ActionClickListener
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import app.premium.actions.ActionClickHandler
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import ads.PurchaseHelper
import app.scan.viewmodel.FlashModeToggler
import app.scan.viewmodel.LatestVideoViewModel
import app.scan.viewmodel.DrawableBuildConfigurator
import app.scan.viewmodel.SoundViewModel
import app.premium.actions.TabClickHandler
import app.premium.actions.PremiumClickHandler
import app.overlay.EmojiPreviewController
import com.applovin.exoplayer2.h.DelayPanelStartListener
import com.github.florent37.viewanimator.ViewAnimator
import com.master.timewarp.utils.registerEventBus
import com.master.timewarp.view.scan.sound.ChooseSoundActivity
import com.mycartooncharacter.princess.prince.R
import analytics.ImageResource
import analytics.startActivityFromFragment
import analytics.OnceGate
import analytics.dpToPx
import analytics.buildDrawable
import analytics.formatDuration
import analytics.hide
import analytics.launchOnLifecycle
import analytics.loadImageDefault
import analytics.logD
import analytics.logEvent
import analytics.setPressAnimatedClick
import analytics.show
import analytics.consumeValue
import filter.FilterDataRepository
import filter.LocalData
import app.binding.RecordingScreenBinding
import app.scan.OnGetFreeScanFragment
import app.filter2.FilterViewModel
import app.dialogs.DialogClickListener
import app.listeners.PlanTabClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialogs.ClearClickListener
import app.dialogs.FragmentClickListener
import app.dialogs.PurchaseClickListener
import org.greenrobot.eventbus.Subscribe

class CameraControlFragment: BaseFragment<RecordingScreenBinding>() {
    companion object{
        /**
         * Passed to setProgress in showCameraControls to reset the start button's progress.
         */
        const val DEFAULT_CODE = 0

        /**
         * controlState only ever holds one of these two values, and the when in setupViews handles
         * both of them.
         */
        private const val STATE_CLOSE = 1
        private const val STATE_OPEN = 2
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_camera_control
    }

    // Whether the time delay panel is expanded
    private var controlState: Int = STATE_CLOSE

    /**
     * activityViewModels scopes these to the hosting activity, so other fragments of that activity
     * get the same instances.
     */
    val cameraViewModel: GPUViewModel by activityViewModels()
    val filterViewModel: FilterViewModel by activityViewModels()
    private val toolViewModel: LatestVideoViewModel by activityViewModels()
    val recordViewModel: SoundViewModel by activityViewModels()

    override fun setupViews() {
        binding.btClose.setOnClickListener(ActionClickListener(this, 2))
        binding.btStartFilter.setOnClickListener(PremiumClickHandler(this, 1))
        binding.btTimeDelay.setPressAnimatedClick {
            logEvent("Camera_Click_Clock")
            // Tapping the clock toggles the panel: an open panel collapses, and a closed one
            // opens.
            when(this.controlState){
                STATE_OPEN -> collapseControlPanel()
                STATE_CLOSE -> {
                    // The state is set before the 200 ms animation starts, so a second tap during
                    // it takes the collapse branch instead of reopening.
                    controlState = STATE_OPEN

                    // Fades the container from 0 to 1 while sliding it from 10 dp above into
                    // place, easing out as it ends.
                    ViewAnimator.animate(binding.delayContainer)
                        .alpha(0f, 1f)
                        .translationY(-10.dpToPx.toFloat(), 0f)
                        .duration(200)
                        .interpolator(DecelerateInterpolator())
                        .onStart(DelayPanelStartListener(this))
                        .start()
                    // The sound button is hidden while the panel is open; collapseControlPanel
                    // decides whether it comes back.
                    binding.btSound.isInvisible = true
                }
            }
        }

        binding.btFlash.setPressAnimatedClick {
            logEvent("Camera_Click_Flash")
            // The flash tap does not touch the camera here; it hands FlashModeToggler to scanState
            // through consumeValue.
            cameraViewModel.scanState.consumeValue(FlashModeToggler)
        }

        binding.btDelay0s.setOnClickListener(ActionClickHandler(this, 1))

        binding.btDelay3s.setOnClickListener(PlanTabClickListener(this, 3))
        binding.btDelay5s.setOnClickListener(TabClickHandler(this, 1))

        binding.btDelay15s.setOnClickListener(DialogClickListener(this, 2))
        binding.btDelay10s.setOnClickListener(app.listeners.ActionClickListener(this, 2))
        binding.btSwitchCam.setOnClickListener(PurchaseClickListener(this, 2))
        binding.btItemFilter.setOnClickListener(FragmentClickListener(this, 1))

        binding.btGetMoreFreeScan.setPressAnimatedClick {
            logEvent("Camera_Click_Uses")
            OnGetFreeScanFragment().show(childFragmentManager, null)
        }
        binding.btAddSong.setPressAnimatedClick {
            logEvent("Camera_Click_Add_Sound")
            // This button and btSound both open ChooseSoundActivity with no extras.
            startActivityFromFragment(ChooseSoundActivity::class.java, null)
        }

        binding.btSound.setPressAnimatedClick {
            startActivityFromFragment(ChooseSoundActivity::class.java, null)
        }

        binding.btAddClearSound.setOnClickListener(ClearClickListener(this, 2))

    }

    override fun setupAdsView() {
        recordViewModel.loadSound()
        // The background is ARGB black with alpha 0x80, roughly half opacity, with 24 dp corners.
        binding.btAddSong.background =
            buildDrawable {
                solidColor(Color.parseColor("#80000000"))
                cornerRadius(24.dpToPx)
            }
    }

    override fun addObserver() {
        // Needed for the @Subscribe handler below to receive PreviewRecording events.
        registerEventBus()
        filterViewModel.filterLiveData.observe(viewLifecycleOwner) {
            // Takes the first monthly style whose overlayType equals the emitted filter; a null
            // list or no match falls to the default image and the "Filter" label.
            val style = FilterDataRepository.monthlyStylesFlow.value.value?.firstOrNull { filter -> filter.overlayType == it }
            if(style != null){
                binding.ivFilterThumb.loadImageDefault(ImageResource.UrlImage(style.url))

                binding.tvFilterName.text = style.name
            }else{
                binding.ivFilterThumb.loadImageDefault(ImageResource.ResourceImage(R.drawable.img_no_filter_style))

                binding.tvFilterName.text = "Filter"
            }
        }



        cameraViewModel.scanState.observe(viewLifecycleOwner){
            // Each part of scanState is passed to its own observer object through claimAndRun,
            // with this fragment as the first argument.
            it.count.claimAndRun(this, CountdownLabelObserver(this))
            it.timerState.claimAndRun(this, FilterStateObserver(this))
            it.delayState.count.claimAndRun(this, DelayChangeObserver(this))
            it.delayState.flashMode.claimAndRun(this, FlashIconObserver(this))
            it.loadingState.claimAndRun(this, LoadingAreaObserver(this))
        }
        cameraViewModel.uiState.observe(viewLifecycleOwner) {
            it.showControl.claimAndRun(this, ReadyStateObserver(this))

            it.hideControl.claimAndRun(null) {

            }
        }

        cameraViewModel.savedSound.observe(viewLifecycleOwner) {
            // With no saved sound the label reverts to the add_song string and the button's
            // rotation is 0; with a sound the label shows its name and the button turns 45
            // degrees.
            if(it == null){
                binding.tvSongName.text = getString(R.string.add_song)
                binding.btAddClearSound.rotation = 0f
            }else{
                binding.tvSongName.text = it.name
                binding.btAddClearSound.rotation = 45f
            }
        }

        launchOnLifecycle {
            // The flow is collected on Dispatchers.Default, but each value is applied on Main
            // because DurationTextUpdater is built and invoked at once and writes to views.
            launch (Dispatchers.Default){
                LocalData.timeRecordFlow.collect {
                    withContext(Dispatchers.Main){
                        DurationTextUpdater(this@CameraControlFragment, it)()
                    }
                }
            }

            launch {
                PurchaseHelper.isPurchasedFlow.collect {
                    // The free-scan button is shown only while the user has not purchased.
                    binding.btGetMoreFreeScan.isVisible = !it
                }
            }
        }
    }

    fun collapseControlPanel(){
        // The guard makes calls on an already closed panel do nothing.
        if (controlState == STATE_OPEN) {
            controlState = STATE_CLOSE

            // The container is hidden only in onStop, so it stays visible while it fades and
            // slides up.
            ViewAnimator.animate(binding.delayContainer)
                .alpha(1f, 0f)
                .translationY(0f, -10.dpToPx.toFloat())
                .duration(200)
                .interpolator(AccelerateInterpolator())
                .onStop { binding.delayContainer.hide() }
                .start()
            // The sound button reappears only if the main control group is visible, so after
            // hideCameraControls it stays gone.
            binding.btSound.isVisible = binding.panelControlGroup.visibility == View.VISIBLE
        }
    }

    // Highlights the given option text when selected
    fun setTabSelected(view: AppCompatTextView, isSelected: Boolean) {
        view.isSelected = isSelected
        // A selected option gets the DrawableBuildConfigurator background with black text; an
        // unselected one loses its background and uses white text.
        if (isSelected) {
            view.background = buildDrawable(DrawableBuildConfigurator)
            view.setTextColor(Color.BLACK)
        } else {
            view.background = null
            view.setTextColor(Color.WHITE)
        }
    }

    /**
     * Hides the same four groups that showCameraControls shows again.
     */
    fun hideCameraControls() {
        Log.d("TAG", "hideCameraControls: ")
        binding.toolbar.hide()
        binding.panelControlGroup.hide()
        binding.bottomUi.hide()
        binding.timeOption.hide()
    }

    fun showCameraControls() {
        binding.toolbar.show()
        binding.panelControlGroup.show()
        binding.bottomUi.show()
        binding.timeOption.show()

        // Besides re-showing the groups, this resets the start button's progress to DEFAULT_CODE
        // and hides its recording indicator.
        binding.btStartFilter.run {
            setProgress(DEFAULT_CODE)
            ivRecording.hide()
        }
    }

    @Subscribe()
    fun handleOnRecordingEvent(event: EmojiPreviewController.PreviewRecording) {
        // Events that arrive while isBusy() is false are dropped.
        if (cameraViewModel.isBusy()){
            // Subscribe() with no arguments delivers on the posting thread, so the view updates
            // are moved to Main.
            lifecycleScope.launch(Dispatchers.Main) {

                // Progress is a percentage, e.g. currentTime 3000 with totalTime 12000 gives 3000f
                // / 12000 * 100 = 25. The division is done in Float, so a zero totalTime gives NaN
                // or Infinity rather than an exception before toInt.
                binding.btStartFilter.setProgress((event.currentTime.toFloat() / event.totalTime * 100).toInt())

                binding.tvDuration.text =
                    "${formatDuration(event.currentTime)} / ${formatDuration(event.totalTime)}"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception while reaching timeOption or cancelling its job is printed, not rethrown.
        try {
            val timeOption = binding.timeOption
            logD("release WidgetTimeOption, instance = $timeOption")
            timeOption.job.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every request starts as a OnceGate holding false.
     */
    data class RequestEvent(
        var startFilter: OnceGate<Boolean> = OnceGate(false),
        var stopFilter: OnceGate<Boolean> = OnceGate(false),
        val randomEmoji: OnceGate<Boolean> = OnceGate(false),
        var showControl: OnceGate<Boolean> = OnceGate(false),
        var hideControl: OnceGate<Boolean> = OnceGate(false),
        var display: OnceGate<Boolean> = OnceGate(false),
        var effect: OnceGate<Boolean> = OnceGate(false),
        val showChooseFilter: OnceGate<Boolean> = OnceGate(false),
        val hideChooseFilter: OnceGate<Boolean> = OnceGate(false),
        val chooseEmojiPack: OnceGate<Boolean> = OnceGate(false),
    )
}
