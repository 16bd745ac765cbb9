package app.camera

import analytics.AppPrefs
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size
import app.scan.viewmodel.ScanLauncher
import com.master.timewarp.view.scan.GPUCameraActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics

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

/** Opens the camera screen as the app's launcher does, the camera tutorial having been seen before. */
fun launchCamera(): ActivityController<GPUCameraActivity> {
    val app = RuntimeEnvironment.getApplication()
    AppPrefs.preferences.edit().putBoolean("to_camera_first", false).commit()
    ScanLauncher.launch(app)
    return Robolectric.buildActivity(GPUCameraActivity::class.java, shadowOf(app).nextStartedActivity).setup()
}
