/*
 * Runs a camera screen that draws the live camera feed into a GL surface, lays the selected
 * filter's overlay over each frame and records video. It also loops a chosen sound and cleans up
 * banner ads. The activity reacts to LiveData from CameraViewModel and FilterViewModel, and
 * CameraCallback events from CameraRecorder push state back into that view model. The camera is
 * set up in onResume once the camera and audio permissions are held, and stopCamera tears it down
 * in onPause, so each resume builds a fresh recorder and surface view. Work after recording goes
 * to the view model's scope.
 */
package com.master.timewarp.view.scan

import ads.AdsHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingActivity
import app.binding.PreviewFilterBaseBinding
import app.camera.CameraCallback
import app.camera.CameraFacing
import app.camera.CameraRecorder
import com.google.ads.pro.base.BannerAds
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.ads.AdView
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.SharePreferenceExt.getChosenSoundId
import com.master.timewarp.utils.SharePreferenceExt.getFrameSelected
import com.master.timewarp.utils.SharePreferenceExt.setChosenSoundId
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import app.export.ExportResult
import analytics.PlaceholderBitmap
import analytics.ImageResource
import analytics.consumeValue as consumeAndUpdate
import analytics.delay
import analytics.hide
import analytics.requestPermissions
import analytics.logD as logDebug
import filter.FilterDataRepository
import gl.DrawFrameRunnable
import gl.ReleaseRunnable
import gl.SetTaskStateRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.overlay.EmojiTheme
import app.overlay.FlippedBitmapRenderer
import app.filter.FilterListener
import app.scan.viewmodel.ImageAvailableListener
import app.scan.viewmodel.SetClosedStateAction
import app.scan.viewmodel.SetFinishingState
import app.scan.viewmodel.SetOpenedStateAction
import app.scan.viewmodel.SetStatusCodeAction
import permissions.PermissionBuilder
import permissions.PermissionListener
import taskstate.TaskState
import app.timewarp.CameraGLSurfaceView
import app.filter2.FilterViewModel
import app.ui.dialog.PreviewCallback
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity that owns the camera recorder, its GL surface view and the ExoPlayer. It answers filter
 * requests for preview bitmaps through onEvent.
 */
class GPUCameraActivity : BaseBindingActivity<PreviewFilterBaseBinding>(), FilterListener {

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_camera_gpu

    val cameraViewModel by viewModels<CameraViewModel>()
    val filterViewModel by viewModels<FilterViewModel>()

    /**
     * When true at the moment the camera closes, onCameraClosed reruns setUpCamera on the UI
     * thread. The flag is cleared after every close.
     */
    var restartPending = false
    /**
     * Non-null only between setUpCamera and stopCamera. stopCamera releases its encoders, renderer
     * and listeners before setting it to null.
     */
    var cameraRecorder: CameraRecorder? = null
    private var glSurfaceView: CameraGLSurfaceView? = null
    var cameraFacing: CameraFacing = CameraFacing.FRONT
    lateinit var previewSize: Size

    lateinit var viewRect: RectF
    lateinit var surfaceRect: RectF
    lateinit var cropRect: RectF
    /**
     * Starts as "1" and is replaced by whatever id the recorder reports through
     * onCameraIdSelected. getRotationCompensation reads the characteristics of this id.
     */
    private var cameraId = "1"
    private val cameraManager: CameraManager by lazy {
        getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
    lateinit var exoPlayer: ExoPlayer
    /**
     * Evaluated once, when the activity is constructed. Afterwards only the savedSound observer
     * changes it.
     */
    var soundPlaying = getChosenSoundId().isNotEmpty()
    /**
     * Set to true when the camera is stopped and back to false when the recorder reports a preview
     * size, so it stays true for the whole gap between teardown and a working preview.
     */
    val switchingCamera = AtomicBoolean(false)
    var bannerAds: BannerAds<*>? = null

    /**
     * Maps the Surface rotation constants (0 to 3) to degrees for getRotationCompensation.
     */
    private val orientationMap: SparseIntArray = SparseIntArray().apply {
        append(Surface.ROTATION_0, 0)
        append(Surface.ROTATION_90, 90)
        append(Surface.ROTATION_180, 180)
        append(Surface.ROTATION_270, 270)
    }

    /**
     * If a surface view exists, a PreviewCallback is installed on the renderer and the bitmap is
     * handed to onReady on the UI thread. If the recorder or renderer is null, nothing is
     * delivered. Without a surface view, the placeholder bitmap is returned at once.
     */
    override fun onEvent(onReady: (bitmap: Bitmap) -> Unit) {
        if (glSurfaceView != null) {
            cameraRecorder?.let { recorder ->
                recorder.renderer?.callback = PreviewCallback({ bitmap: Bitmap ->
                    runOnUiThread { onReady(bitmap) }
                }, this)
            }
        } else {
            onReady(PlaceholderBitmap.placeholder)
        }

    }

    override fun setupListeners() {
        // Registering this callback replaces the default back behaviour. While the view model is
        // busy, back presses are swallowed. Otherwise the interstitial shows and the activity
        // finishes when it is done.
        onBackPressedDispatcher.addCallback(this) {
            if (!cameraViewModel.isBusy()) {
                AdsHelper.showInterstitialAds(
                    this@GPUCameraActivity,
                    "ID_Interstitial_Camera_Back",
                    { finish() }
                )
            }
        }
    }

    override fun addObserver() {
        filterViewModel.filterLiveData.observe(this) {
            logDebug("observer currentFilter in gpuActivity, filter = $it")
            binding.previewFilter.setType(it)
            logDebug("find data for currentFilter in gpuActivity, filter = $it")
            FilterDataRepository.findFilterStyleData(it)?.let { styleData ->
                logDebug("found data for currentFilter in gpuActivity, data = $styleData")
                binding.previewFilter.setFilterData(styleData)
            }
        }
        // Each part of the scan state goes to its own handler. Facing and flash are handled only
        // when delayState is non-null.
        cameraViewModel.scanState.observe(this) {
            it?.delayState?.let { delay ->
                delay.facing.claimAndRun(
                    this,
                    PreviewSettingObserver(this)
                )
                delay.flashMode
                    .claimAndRun(this, FlashToggleHandler(this))
            }
            it.timerState.claimAndRun(this, PlayerStateObserver(this))
            it.screenState.claimAndRun(this, ScreenChangeObserver(this))
        }
        cameraViewModel.progress.observe(this) {
            // Progress is treated as milliseconds and shown in whole seconds through integer
            // division, for example 2500 shows "2". Any negative value hides the countdown.
            if (it >= 0) {
                binding.countdownText.visibility = View.VISIBLE
                binding.countdownText.text = (it / 1000).toString()
            } else {
                binding.countdownText.visibility = View.GONE
            }
        }
        cameraViewModel.uiState.observe(this) {
            it.startFilter.claimAndRun(this, PreviewFragment(this))
            // Unlike startFilter, this handler gets a null owner.
            it.stopFilter.claimAndRun(null, StopFilterHandler(this))
        }
        cameraViewModel.effects.observe(this) {
            it?.claimAndRun(null, ScanResultHandler(this))
        }


        // Relies on exoPlayer having been assigned in setupViews before the first emission.
        // prepare() alone does not start playback, and playback begins only where playWhenReady is
        // set.
        cameraViewModel.savedSound.observe(this) { sound ->
            if (sound?.soundUrl != null) {
                exoPlayer.setMediaItem(
                    MediaItem.fromUri(sound.soundUrl!!)
                )
                exoPlayer.prepare()
                soundPlaying = true
            } else {
                exoPlayer.stop()
                soundPlaying = false
            }
        }
    }

    /**
     * The player may never have been built if setupViews did not run, hence the isInitialized
     * guard.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::exoPlayer.isInitialized) exoPlayer.release()
        releaseAds()
        System.gc()
    }

    /**
     * Reads the launch extras. A remote video sets the filter to its overlay type and stores its
     * related song id. A "filter" extra is applied afterwards, so it overrides the remote video's
     * filter when both are present.
     */
    override fun setupAds() {
        val remoteVideo = intent?.getParcelableExtra<RemoteVideo>("remote_video")
        if (remoteVideo != null) {
            filterViewModel.setNewFilter(remoteVideo.overlayType)
            remoteVideo.relateSong?.let {
                setChosenSoundId(it.id)
            }
        }
        (intent?.getSerializableExtra("filter") as EmojiTheme?)?.let {
            filterViewModel.setNewFilter(it)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val remoteVideo = intent?.getParcelableExtra<RemoteVideo>("remote_video")
        if (remoteVideo != null) {
            filterViewModel.setNewFilter(remoteVideo.overlayType)
            remoteVideo.relateSong?.let {
                setChosenSoundId(it.id)
            }
        }
        (intent?.getSerializableExtra("filter") as EmojiTheme?)?.let {
            filterViewModel.setNewFilter(it)
        }
    }

    override fun setupViews() {
        binding.previewFilter.setPreviewFactory(this)
        // The player loops its item forever, and the savedSound observer later sets or clears that
        // item.
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        binding.previewFilter.keepScreenOn = true
        // Shows the saved frame selection as the preview background when one exists.
        getFrameSelected()?.let { data ->
            binding.previewFilter.setFrameBackground(
                ImageResource.UrlImage(data.url)
            )
        }
        // Preloads the same interstitial id that the back-press handler shows.
        AdsUtils.loadInterstitialAds(this, "ID_Interstitial_Camera_Back")
    }

    override fun onPause() {
        super.onPause()
        // The camera is torn down on every pause and rebuilt in onResume.
        stopCamera()
        binding.previewFilter.clear()
        bannerAds?.pauseAds()
        binding.previewFilter.reset()
        // Any exception from the player is caught, including the one thrown when the lateinit
        // player is read before setupViews assigned it.
        try {
            if (exoPlayer.isPlaying) exoPlayer.playWhenReady =
                false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        bannerAds?.resumeAds()
        binding.previewFilter.prepare()
        // Set-up goes ahead directly only when neither permission is denied. Otherwise both are
        // requested together.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            PermissionBuilder(this)
                .permission(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                .requestPermissions(object : PermissionListener {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // Partial grants count as failure: the user sees a toast and the screen
                        // closes.
                        if (allGranted) {
                            setUpCamera()
                        } else {
                            Toast.makeText(this@GPUCameraActivity, "Permission denied", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }

                    override fun onDenied(permissions: List<String>) {
                        Toast.makeText(this@GPUCameraActivity, "Permission denied", Toast.LENGTH_SHORT).show()
                        finish()
                    }


                })
        } else {
            setUpCamera()
        }
    }

    override fun onStart() {
        super.onStart()
        // Posts ExportResult.Pending on the default EventBus every time the activity starts.
        EventBus.getDefault().post(ExportResult.Pending)
    }

    /**
     * Gives the angle between the sensor and the screen. The front camera adds the device
     * rotation, for example sensor 270 plus device 90 gives 0. The back camera subtracts it and
     * adds 360 so the result is never negative, for example (90 − 270 + 360) % 360 gives 180.
     * getCameraCharacteristics can throw CameraAccessException, which is passed to the caller.
     */
    @Throws(CameraAccessException::class)
    fun getRotationCompensation(): Int {
        val isFront = cameraFacing == CameraFacing.FRONT
        val deviceRotation = orientationMap[windowManager.defaultDisplay.rotation]
        val characteristics: CameraCharacteristics =
            cameraManager.getCameraCharacteristics(cameraId)
        val sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION]
        val rotationCompensation = if (isFront) {
            (sensorOrientation!! + deviceRotation) % 360
        } else {
            (sensorOrientation!! - deviceRotation + 360) % 360
        }
        Log.d("checkDection", "getRotationCompensation: $rotationCompensation")
        return rotationCompensation
    }

    /**
     * Clears the banner container and hides it, then detaches the ad view from whatever parent
     * holds it before destroying the ad. Setting bannerAds to null makes the later pauseAds and
     * resumeAds calls no-ops.
     */
    fun releaseAds() {
        binding.bannerAds.removeAllViews()
        binding.bannerAds.hide()
        bannerAds?.container?.removeAllViews()
        try {
            // A failed cast or view removal is caught so that destroyAds below still runs.
            val view = bannerAds?.ads as AdView?
            (view?.parent as ViewGroup?)?.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bannerAds?.destroyAds()
        bannerAds = null
    }

    fun stopCamera() {
        // Resetting the view model and moving it to the closed state comes first, so observers see
        // the camera as closed before any resource is released.
        cameraViewModel.reset()
        with(cameraViewModel) {
            scanState.consumeAndUpdate(SetClosedStateAction)
            uiState.consumeAndUpdate(EnableEffectFlagUpdater)
        }
        switchingCamera.set(true)
        glSurfaceView?.onPause()
        cameraRecorder?.let { recorder ->
            recorder.stop()
            // Release the encoders and the muxer
            try {
                // Errors from releasing the encoders are caught and only logged, so the renderer
                // and handler cleanup below still runs.
                recorder.muxer?.let { muxer ->
                    muxer.videoEncoder?.release()
                    muxer.videoEncoder = null
                    muxer.audioEncoder?.release()
                    muxer.audioEncoder = null
                    recorder.muxer = null
                }
            } catch (e: Exception) {
                Log.d("TAG", "RuntimeException: stop() is called immediately after start()")
            }
            // The renderer's release is queued onto the GL thread because GL resources must be
            // freed there.
            recorder.renderer?.let { renderer ->
                renderer.glView.queueEvent(ReleaseRunnable(renderer))
                recorder.renderer = null
            }
            // Sends message 2 to the camera handler while holding the handler's lock.
            recorder.cameraHandler?.let { handler ->
                synchronized(handler) {
                    handler.sendEmptyMessage(2)
                }
            }
            // Dropping the callback and image listener stops a recorder that is shutting down from
            // calling back into this activity.
            recorder.callback = null
            recorder.imageListener = null
            cameraRecorder = null
        }
        // The view is removed so that the next setUpCamera starts from an empty preview container.
        if (glSurfaceView != null) {
            binding.previewView.removeView(glSurfaceView)
            glSurfaceView = null
        }
    }


    fun setUpCamera() {
        // A recorder left from an earlier setup is stopped first. Each setup discards any previous
        // surface view and adds a fresh one built from the application context.
        if (cameraRecorder != null) stopCamera()
        binding.previewView.removeAllViews()
        glSurfaceView = null
        // Built from the application context rather than the activity.
        glSurfaceView = CameraGLSurfaceView(this.applicationContext)
        binding.previewView.addView(this@GPUCameraActivity.glSurfaceView)
        with(cameraViewModel) {
            // The view model is kept in the closed state until onSizeSelected reports a usable
            // preview.
            scanState.consumeAndUpdate(SetClosedStateAction)
            uiState.consumeAndUpdate(EnableEffectFlagUpdater)
        }
        val callback = object : CameraCallback {
            override fun onCameraOpened() {

            }

            override fun onCameraIdSelected(id: String) {
                cameraId = id
            }

            // Runs once the recorder picks a preview size. It records the surface bounds, queues a
            // new task state and the overlay drawer onto the GL thread, and then marks the camera
            // opened and ends the switching phase.
            override fun onSizeSelected(size: Size) {
                previewSize = size
                surfaceRect = RectF(0F, 0F, previewSize.width.toFloat(), previewSize.height.toFloat())
                cameraRecorder?.let { recorder ->
                    val taskState = TaskState()
                    recorder.renderer?.let { renderer ->
                        renderer.glView.queueEvent(SetTaskStateRunnable(renderer, taskState))
                    }
                }
                // Each time the GL thread draws, the overlay asks the preview filter to compose
                // its current frame onto the given canvas and uses the returned bitmap.
                cameraRecorder?.let { recorder ->
                    val overlayRenderer = FlippedBitmapRenderer { canvas ->
                        Log.d("previewFilter", "start draw")
                        val bitmap = binding.previewFilter.composeFrame(canvas)
                        Log.d("previewFilter", "end draw")
                        bitmap
                    }
                    recorder.renderer?.let { renderer ->
                        renderer.glView.queueEvent(DrawFrameRunnable(renderer, overlayRenderer))
                    }
                }
                with(cameraViewModel) {
                    scanState.consumeAndUpdate(SetOpenedStateAction)
                    uiState.consumeAndUpdate(EnableDisplayFlagUpdater)
                }
                switchingCamera.set(false)
            }

            override fun onFlashChanged(enable: Boolean) {
                if (!enable)
                    // Only a flash that has been turned off updates the status code, and enabling
                    // the flash changes no state.
                    cameraViewModel.scanState.consumeAndUpdate(SetStatusCodeAction)
            }

            override fun onCameraClosed() {
                if (restartPending) {
                    runOnUiThread {
                        setUpCamera()
                    }
                }
                restartPending = false
            }

            override fun onVideoFileReady() {
                logDebug("onVIdeoReady, current = ${System.currentTimeMillis()}")
                // Acts only while a recording is in progress. The watermark and sound step runs on
                // a background dispatcher in viewModelScope, and its job is kept in workJob.
                if (cameraViewModel.isBusy()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        cameraViewModel.loadRewardsAds(this@GPUCameraActivity)
                        with(cameraViewModel) {
                            needsExport = true
                            scanState.consumeAndUpdate(SetFinishingState)
                            workJob = viewModelScope.launch(Dispatchers.Default) {
                                addWatermarkAndSound()
                            }
                        }
                    }
                }
            }

            override fun onRecordStart() {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The preview filter's start is passed to the delay helper with 100 ms rather
                    // than called at once.
                    delay(100L) {
                        binding.previewFilter.start()
                    }
                }
            }

            override fun onError(exception: Exception) {
                exception.printStackTrace()
                Log.e("GPUCameraRecorder", exception.toString())
            }
        }
        // Throws IllegalArgumentException with this message if the view is null. It was assigned a
        // few lines above.
        requireNotNull(glSurfaceView) {
            "glSurfaceView and windowManager, multiVideoEffects is NonNull !!"
        }
        val systemService = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // In landscape the display rotation constant is turned into degrees relative to 180. For
        // example ROTATION_90 (1) gives −90 and ROTATION_270 (3) gives 90. In portrait the
        // rotation stays 0.
        val isLand =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        var rotation = 0
        if (isLand) {
            rotation = windowManager.defaultDisplay.rotation
            Log.d("GPUCameraRecorder", "Surface.ROTATION_90 = ${Surface.ROTATION_90} rotation = $rotation")
            rotation = (rotation - 2) * 90
        }
        cameraRecorder = CameraRecorder(
            callback,
            this@GPUCameraActivity.glSurfaceView!!,
            cameraFacing,
            systemService,
            isLand,
            rotation
        )
        // The image listener is attached only after construction, so frames that arrive before
        // this line have no listener.
        cameraRecorder!!.imageListener = ImageAvailableListener(this)
        // Sends message 5 to the recorder's camera handler. No message goes out if the handler is
        // null.
        cameraRecorder!!.cameraHandler?.let { handler ->
            handler.sendMessage(handler.obtainMessage(5))
        }
    }

}
