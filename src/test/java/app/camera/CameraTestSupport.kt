package app.camera

import analytics.AppPrefs
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.media.ImageReader
import android.util.Size
import app.overlay.EmojiTheme
import app.scan.viewmodel.ScanLauncher
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.scan.GPUCameraActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import java.nio.ByteBuffer

/** A camera device for Robolectric's CameraManager, facing [facing], offering [sizes] to a surface texture. */
fun cameraCharacteristics(facing: Int, vararg sizes: Size): CameraCharacteristics {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    val shadow = shadowOf(characteristics)
    shadow.set(CameraCharacteristics.LENS_FACING, facing)
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
    shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
    shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
    // 0x22 is the surface-texture output format.
    val configurations = sizes.map { StreamConfiguration(0x22, it.width, it.height, false) }.toTypedArray()
    val durations = sizes.map { StreamConfigurationDuration(0x22, it.width, it.height, 0) }.toTypedArray()
    shadow.set(
        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
        StreamConfigurationMap(
            configurations, durations, durations, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, true
        )
    )
    return characteristics
}

/** Opens the camera screen as the app's launcher does (on [overlayType]), the camera tutorial having been seen before. */
fun launchCamera(overlayType: EmojiTheme = SharePreferenceExt.getOverlayType()): ActivityController<GPUCameraActivity> {
    val app = RuntimeEnvironment.getApplication()
    AppPrefs.preferences.edit().putBoolean("to_camera_first", false).commit()
    ScanLauncher.launch(app, overlayType = overlayType)
    return Robolectric.buildActivity(GPUCameraActivity::class.java, shadowOf(app).nextStartedActivity).setup()
}

/**
 * The camera device's preview frames as the face reader gets them: the luma plane shows [face] (in the
 * sensor's frame) bright on a dark scene, or nothing. Robolectric's reader images carry no pixels.
 */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class ShadowCameraFrame : ShadowImageReader.ShadowSurfaceImage() {
    @Implementation
    protected fun getPlanes(): Array<Image.Plane> {
        val width = getWidth()
        val luma = ByteArray(width * getHeight()) { i -> if (face?.contains(i % width, i / width) == true) -21 else 16 }
        return arrayOf(object : Image.Plane() {
            override fun getRowStride() = width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luma)
        })
    }

    companion object {
        @Volatile var face: Rect? = null
    }
}

/** The camera delivers one preview frame showing [face] (null: no face) to the face listener the app set. */
fun GPUCameraActivity.cameraFrame(face: Rect?) {
    ShadowCameraFrame.face = face
    val reader = ImageReader.newInstance(previewSize.width, previewSize.height, ImageFormat.YUV_420_888, 2)
    reader.surface.unlockCanvasAndPost(reader.surface.lockCanvas(null))
    val listener = cameraRecorder!!.imageListener!!
    // The camera thread hands frames over, as the recorder's camera handler does.
    Thread { listener.onImageAvailable(reader) }.apply { start(); join() }
    reader.close()
}

/** Plays the GL thread's next frame: a preview the app asked for is read back (a blank bitmap). */
fun GPUCameraActivity.glFrame(): Boolean {
    val renderer = cameraRecorder?.renderer ?: return false
    val capture = renderer.callback ?: return false
    renderer.callback = null
    capture(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
    return true
}
