/*
 * Shows a list of sounds that the user can preview with one ExoPlayer and then save a choice from.
 * setupViews wires adapter callbacks that post into the SoundViewModel's LiveData. addObserver
 * turns soundsState into either the list or a message, and sends soundSelectionState events to
 * SoundEventHandler, which calls back into playSound and the player. playSound swaps the media
 * item and keeps a single player listener that rebuilds every item state on each play or pause
 * change. The player is paused in onPause and is stopped and released in onDestroy.
 */
package com.master.timewarp.view.scan.sound

import app.ui.action.SoundClickListener
import ads.AdsHelper
import analytics.DataState
import analytics.OnceGate
import analytics.dpToPx
import analytics.hide
import analytics.logEvent
import analytics.logScreenView
import analytics.setPressAnimatedClick
import analytics.show
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.master.timewarp.model.Sound
import com.master.timewarp.utils.NetworkUtil
import com.mycartooncharacter.princess.prince.R
import app.binding.ListBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sound.LockStateComparator
import sound.SoundItemUiState
import sound.SoundListAdapter
import app.ui2.TouchAreaRunnable
import app.scan.viewmodel.SoundDownloadCoroutine
import app.scan.viewmodel.SoundViewModel

class ChooseSoundActivity : BaseBindingActivity<ListBaseBinding>() {

    val viewModel: SoundViewModel by viewModels()
    private lateinit var chooseSoundAdapter: SoundListAdapter


    /**
     * Holds the sound last passed to playSound, and SoundEventHandler compares against it to
     * decide whether to reload media. It is separate from viewModel.selectedSound, which drives
     * the isChosen flags.
     */
    var selectedSound: Sound? = null
    /**
     * Built lazily on first use, so touching it in onPause or onDestroy creates a player even if
     * nothing was played.
     */
    val player by lazy { ExoPlayer.Builder(this).build() }

    /**
     * Kept so playSound can remove the previous listener before adding a new one; otherwise each
     * played track would leave behind a listener that keeps posting list updates.
     */
    private var playerListener: Player.Listener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_sound
    }

    override fun setupViews()
    {
        AdsHelper.loadNativeAds(this, binding.nativeAds, "ID_Native_Sounds")
        AdsHelper.loadBannerAds(this, binding.bannerAds, "ID_Collap_Sound")

        // The adapter callbacks only post events or new state, and LiveData delivers these to the
        // observers in addObserver on the main thread.
        val onSoundPause : (SoundItemUiState) -> Unit = { track ->
            viewModel.soundSelectionState.postValue(OnceGate(SoundEvent.PauseEvent(track)))
        }

        val onSoundPlay : (SoundItemUiState) -> Unit = { track ->
            logEvent("Sound_Click_Play")
            viewModel.soundSelectionState.postValue(OnceGate(SoundEvent.PlayEvent(track)))
        }

        // Records the track as the chosen sound in the view model, then reposts the full item list
        // so the adapter redraws the chosen flags.
        val onSoundChosenForPreviewAudio : (SoundItemUiState) -> Unit = { track ->
            if (viewModel.selectedSound?.id != track.sound.id) {
                viewModel.selectedSound = track.sound
            }
            viewModel.soundsState.postValue(DataState.Success(viewModel.getSoundItems()))
        }

        chooseSoundAdapter =  SoundListAdapter(
            this,
            onPauseTrack = onSoundPause,
            onPlayTrack = onSoundPlay,
            onChosenTrack = onSoundChosenForPreviewAudio
            )

        binding.rvSound.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            adapter = chooseSoundAdapter
        }

        // Runs the download coroutine on the IO dispatcher in the view model's scope, so its
        // lifetime follows the view model rather than this activity instance.
        viewModel.viewModelScope.launch(Dispatchers.IO) { SoundDownloadCoroutine(viewModel)() }

    }

    class WrapContentLinearLayoutManager(context: Context) :
        LinearLayoutManager(context) {

        /**
         * An IndexOutOfBoundsException thrown during a layout pass is caught, so that pass is
         * skipped instead of crashing the screen.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: java.lang.IndexOutOfBoundsException) {
                // just ignore it
            }
        }
    }

    override fun setupListeners() {
        binding.ivClose.setPressAnimatedClick {
            finish()
            logEvent("Sound_Click_Escape")
        }

        binding.btSaveChosenSound.setOnClickListener(SoundClickListener(this, 1))

        // Back presses log the same escape event as the close button and then finish.
        onBackPressedDispatcher.addCallback(this) {
            logEvent("Sound_Click_Escape")
            finish()
        }

    }

    override fun addObserver() {

        // Sounds are requested only when the view model holds none, and the load runs inside the
        // network observer callback; after a configuration change the view model's existing list
        // is reused.
        if (viewModel.soundList.isEmpty()) {
            //check internet
            NetworkUtil.observeNetwork(this) {
                viewModel.loadSound()
            }
        }

        //observe sound list state
        viewModel.soundsState.observe(this) { state ->
            when {
                state is DataState.Idle -> {
                    showMessage(
                        this,
                        "Empty. Please connect to the internet to get more audio"
                    )
                }
                state is DataState.Loading -> {
                    showMessage(
                        this,
                        getString(R.string.loading)
                    )
                }
                else -> {
                    // Any state other than Idle or Loading is read as carrying the item list,
                    // which is sorted with LockStateComparator before it is shown.
                    val list: List<SoundItemUiState> = state.value!!
                    val sortedSounds = list.sortedWith(
                        LockStateComparator()
                    )
                    chooseSoundAdapter.submitList(sortedSounds)
                    binding.tvErrorMsg.hide()
                    binding.rvSound.show()
                }
            }
        }

        //observe sound selection events
        viewModel.soundSelectionState.observe(this) { state ->
            state.claimAndRun(this, SoundEventHandler(this))
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Stop and release are wrapped in a try block so a player error cannot break activity
        // teardown.
        try {
            player.stop()
            player.release()

        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Playback pauses when the screen leaves the foreground, and onResume does not start
            // it again.
            player.pause()

        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView("ChooseSoundScreen")
    }


    /**
     * Stops the current playback first so the previous track does not keep playing while the new
     * media item is prepared.
     */
    fun playSound(soundItem: SoundItemUiState) {

        try {
            player.stop()
        } catch (e : Exception) {
            e.printStackTrace()
        }

        selectedSound= soundItem.sound

        // Dummy sounds still set selectedSound but load no media, so nothing plays for them.
        if(!selectedSound!!.isDummy()){

            val uri : Uri= Uri.parse(selectedSound!!.soundUrl!!)

            player.setMediaItem(MediaItem.fromUri(uri))
            playerListener?.let { player.removeListener(it) }
            player.addListener(object : Player.Listener
            {
                // Rebuilds every item from viewModel.soundList. For example, with three sounds
                // where the second is playing, the second keeps its own flags and the other two
                // get isPlaying and isChosenForPreviewAudio set to false. In every case isChosen
                // is true only where the id matches viewModel.selectedSound.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    soundItem.isPlaying = isPlaying
                    viewModel.soundsState.postValue(
                        DataState.Success(
                            viewModel.soundList.map {
                                if (it.id == soundItem.sound.id) {
                                    SoundItemUiState(
                                        sound = soundItem.sound,
                                        isPlaying = soundItem.isPlaying,
                                        isChosenForPreviewAudio = soundItem.isChosenForPreviewAudio,
                                        isChosen = it.id == viewModel.selectedSound!!.id
                                    )
                                } else {
                                    SoundItemUiState(
                                        sound = it,
                                        isPlaying = false,
                                        isChosenForPreviewAudio = false,
                                        isChosen = it.id == viewModel.selectedSound!!.id
                                    )
                                }
                            })
                    )
                }
            }.also { playerListener = it })
            player.prepare()

            // playWhenReady makes playback start once preparation completes.
            player.playWhenReady=true
        }

        // TouchAreaRunnable receives the save button and an extra 10 dp converted to pixels, and
        // it is posted on the parent so it runs later on the UI thread.
        val saveButton: View = binding.btSaveChosenSound
        val extraTouchArea = 10.dpToPx
        (saveButton.parent as View).post(TouchAreaRunnable(saveButton, extraTouchArea, 1))
    }

    companion object
    {
        // Hides the list and shows the message text in its place; the Success branch in
        // addObserver reverses this.
        fun showMessage(activity : ChooseSoundActivity, message: String)
        {
            activity.binding.rvSound.hide()
            activity.binding.tvErrorMsg.show()
            activity.binding.tvErrorMsg.text = message
        }
    }

}
