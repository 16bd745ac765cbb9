package com.master.timewarp.view.scan

import actions.ActionClickListener
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.p_2
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import ads.PurchaseHelper
import app.scan.viewmodel.FlashModeToggler
import app.scan.viewmodel.LatestVideoViewModel
import camera.SelectedBackgroundStyle
import app.scan.viewmodel.SoundViewModel
import clicks.EmojiFilterClickListener
import app.premium.actions.PremiumClickHandler
import clicks.RandomFilterClickListener
import com.applovin.exoplayer2.h.m0_2
import com.github.florent37.viewanimator.ViewAnimator
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.registerEventBus
import com.master.timewarp.view.scan.sound.ChooseSoundActivity
import com.mycartooncharacter.princess.prince.R
import analytics.ImageResource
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
import analytics.startActivity
import analytics.consumeValue
import filter.FilterDataRepository
import data.RecordData
import app.binding.RecordingScreenBinding
import app.scan.OnGetFreeScanFragment
import events.CameraEvent
import app.filter2.FilterViewModel
import app.dialogs.DialogClickListener
import app.listeners.PlanTabClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialogs.ClearClickListener
import app.dialogs.FragmentClickListener
import app.dialogs.PurchaseClickListener
import listeners.UnlockStyleClickListener
import org.greenrobot.eventbus.Subscribe

class CameraControlFragment: BaseFragment<RecordingScreenBinding>() {
    companion object{
        const val DEFAULT_CODE = 0

        /**
         * The two values of controlState: STATE_CLOSE while the time delay panel is collapsed,
         * STATE_OPEN while it is expanded.
         */
        private const val STATE_CLOSE = 1
        private const val STATE_OPEN = 2
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_camera_control
    }

    // Whether the time delay panel is expanded
    private var controlState: Int = STATE_CLOSE

    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val filterViewModel: FilterViewModel by activityViewModels()
    private val toolViewModel: LatestVideoViewModel by activityViewModels()
    private val recordViewModel: SoundViewModel by activityViewModels()

    /**
     * Preferences are loaded when the fragment is constructed, before any view setup runs.
     */
    init {
        SharePreferenceExt.load()
    }

    override fun setupViews() {
        binding.btStartFilter.setOnClickListener(ActionClickListener(this, 2))
        binding.btRecord.setOnClickListener(PremiumClickHandler(this, 1))
        binding.btTimeDelay.setPressAnimatedClick {
            logEvent("Camera_Click_Clock")
            when(this.controlState){
                STATE_OPEN -> onControlCollapsed()
                STATE_CLOSE -> {
                    // The state flips before the animation starts, so a second tap during the 200
                    // ms fade already collapses the panel.
                    controlState = STATE_OPEN

                    // Fades the panel in while it slides down 10 dp into place; onControlCollapsed
                    // plays the reverse.
                    ViewAnimator.animate(binding.layoutTimeDelay)
                        .alpha(0f, 1f)
                        .translationY(-dpToPx(10).toFloat(), 0f)
                        .duration(200)
                        .interpolator(DecelerateInterpolator())
                        .onStart(m0_2(this))
                        .start()
                    // The sound button stays hidden while the time delay panel is open and is
                    // restored when it collapses.
                    binding.btSound.isInvisible = true
                }
            }
        }

        binding.btFlash.setPressAnimatedClick {
            logEvent("Camera_Click_Flash")
            cameraViewModel.getSoundSelectionState().consumeValue(FlashModeToggler)
        }

        binding.btRandomFilter.setOnClickListener(RandomFilterClickListener(this, 1))

        binding.btGreenScreen.setOnClickListener(PlanTabClickListener(this, 3))
        binding.btEmoji.setOnClickListener(EmojiFilterClickListener(this, 1))

        binding.btFilterStyle.setOnClickListener(DialogClickListener(this, 2))
        binding.btUnlockFilterStyle.setOnClickListener(UnlockStyleClickListener(this, 2))
        binding.btUnlockAll.setOnClickListener(PurchaseClickListener(this, 2))
        binding.btChangeFilter.setOnClickListener(FragmentClickListener(this, 1))

        binding.btGetMoreFreeScan.setPressAnimatedClick {
            logEvent("Camera_Click_Uses")
            OnGetFreeScanFragment().show(childFragmentManager, null)
        }
        binding.btAddSong.setPressAnimatedClick {
            logEvent("Camera_Click_Add_Sound")
            startActivity(ChooseSoundActivity::class.java)
        }

        binding.btSound.setPressAnimatedClick {
            startActivity(ChooseSoundActivity::class.java)
        }

        binding.btSoundAction.setOnClickListener(ClearClickListener(this, 2))

    }

    override fun setupAdsView() {
        recordViewModel.loadSound()
        binding.btAddSong.background =
            buildDrawable {
                backgroundColor(Color.parseColor("#80000000"))
                radius(dpToPx(24))
            }
        binding.timeOption.refreshTimeOption()
    }

    override fun addObserver() {
        registerEventBus()
        filterViewModel.getFilterLiveData().observe(viewLifecycleOwner) {
            // Picks the monthly style whose overlayType matches the selected filter. Missing data
            // or no match falls back to the default thumbnail and the name "Filter".
            val style = FilterDataRepository.monthlyStylesFlow.value.value?.firstOrNull { filter -> filter.overlayType == it }
            if(style != null){
                binding.ivFilterThumb.loadImageDefault(ImageResource.Url(style.url))

                binding.tvFilterName.text = style.name
            }else{
                binding.ivFilterThumb.loadImageDefault(ImageResource.Resource(R.drawable.img_no_filter_style))

                binding.tvFilterName.text = "Filter"
            }
        }



        cameraViewModel.getSoundSelectionState().observe(viewLifecycleOwner){
            it?.advancedFilter?.liveData?.observe(this, StartListener(this))
            it?.advancedFilter?.state?.observe(viewLifecycleOwner, ScanStateObserver(this))
            it.delay.observe(viewLifecycleOwner, ScanDelayObserver(this))
            it.action.observe(viewLifecycleOwner, ScanObserver(this))
            it.lifecycle.observe(viewLifecycleOwner, ScanAnimObserver(this))
        }
        cameraViewModel.isPurchasedState.observe(viewLifecycleOwner) {
            it.showControl.subscribe(this, ShowControlObserver(this))

            it.hideControl.subscribe(null) {

            }
        }

        cameraViewModel.getSoundList().observe(viewLifecycleOwner) {
            if(it == null){
                binding.tvSoundName.text = getString(R.string.add_song)
                // The action button's rotation tracks whether a sound is set: 0° with none, 45°
                // with one.
                binding.btSoundAction.rotation = 0f
            }else{
                binding.tvSoundName.text = it.name
                binding.btSoundAction.rotation = 45f
            }
        }

        launchOnLifecycle {
            launch (Dispatchers.Default){
                RecordData.getTimeRecord().collect {
                    // The flow is collected on Default; the text is set only after switching back
                    // to the main thread.
                    withContext(Dispatchers.Main){
                        binding.tvTimeRecord.text = it.toString()
                    }
                }
            }

            launch {
                PurchaseHelper.isPurchasedFlow.collect {
                    // The free scan button is shown only while isPurchasedFlow reports false.
                    binding.btGetMoreFreeScan.isVisible = !it
                }
            }
        }
    }

    private fun onControlCollapsed(){
        // Collapsing an already closed panel does nothing, so the close animation never replays.
        if (controlState == STATE_OPEN) {
            controlState = STATE_CLOSE

            ViewAnimator.animate(binding.layoutTimeDelay)
                .alpha(1f, 0f)
                .translationY(0f, -dpToPx(10).toFloat())
                .duration(200)
                .interpolator(AccelerateInterpolator())
                .onStop(p_2(this))
                .start()
            // The sound button is restored only if the control group is visible, so collapsing
            // never shows it while hideCameraControls is in effect.
            binding.btSound.isVisible = binding.panelControlGroup.visibility == View.VISIBLE
        }
    }

    // Highlights the given option text when selected
    fun setTextSelected(view: AppCompatTextView, isSelected: Boolean) {
        view.isSelected = isSelected
        if (isSelected) {
            view.background = buildDrawable(SelectedBackgroundStyle)
            view.setTextColor(Color.BLACK)
        } else {
            view.background = null
            view.setTextColor(Color.WHITE)
        }
    }

    fun hideCameraControls() {
        Log.d("TAG", "hideCameraControls: ")
        binding.toolbar.hide()
        binding.panelControlGroup.hide()
        binding.bottomUi.hide()
        binding.timeOption.hide()
    }

    /**
     * Besides showing the controls, this also clears any recording progress left on the record
     * button.
     */
    fun showCameraControls() {
        binding.toolbar.show()
        binding.panelControlGroup.show()
        binding.bottomUi.show()
        binding.timeOption.show()

        binding.btRecord.run {
            // Resets the record button's progress to DEFAULT_CODE without animating and hides the
            // recording indicator.
            progressView.setProgress(DEFAULT_CODE, false)
            ivRecording.hide()
        }
    }

    @Subscribe()
    fun handleOnRecordingEvent(event: CameraEvent.RecordingEvent) {
        // Recording events that arrive while the camera view model is not busy are dropped.
        if (cameraViewModel.isBusy()){
            // A plain @Subscribe delivers on the posting thread, so view updates are moved onto
            // the main thread here.
            lifecycleScope.launch(Dispatchers.Main) {

                // Progress is converted to float before dividing so it is not truncated by integer
                // division, e.g. 1500 of 3000 gives 50. With a duration of zero the quotient is
                // NaN or infinite, which toInt turns into 0 or Int.MAX_VALUE.
                binding.btRecord.progress = (event.progress.toFloat() / event.duration * 100).toInt()

                binding.tvRecordTime.text =
                    "${event.progress.formatDuration()} / ${event.duration.formatDuration()}"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception while reaching the binding or cancelling the time option job is printed
        // and swallowed, so view teardown always completes.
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
        val showChooseFilter: OnceGate<Boolean> = OnceGate(false),
        val hideChooseFilter: OnceGate<Boolean> = OnceGate(false),
        val chooseEmojiPack: OnceGate<Boolean> = OnceGate(false),
    )
}
