/*
 * Opens the scan screen. It goes to the tutorial activity while the to_camera_first preference is
 * true or unset, and to the GPU camera activity once that preference is false. Both launch paths
 * attach the trending flag, remote video and overlay theme as extras, and both save the theme as
 * the current overlay type. from_where is added only when it is non-null. A positive request code
 * selects a for-result launch, which also carries the code as an extra.
 */
package app.scan.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import analytics.AppPrefs
import analytics.startActivity
import analytics.startActivityForResult
import app.overlay.EmojiTheme
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.scan.GPUCameraActivity
import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity

object ScanLauncher {
    fun launch(
        context: Context,
        fromWhere: String? = null,
        hasTrending: Boolean = false,
        remoteVideo: RemoteVideo? = null,
        overlayType: EmojiTheme = SharePreferenceExt.getOverlayType(),
        requestCode: Int? = null
    ) {
        val hasCameraTutorial = AppPrefs.preferences.getBoolean("to_camera_first", true)
        val cls = if (hasCameraTutorial) {
            ScanTutorialActivity::class.java
        } else {
            GPUCameraActivity::class.java
        }

        // This path casts context to Activity, so a non-Activity context throws ClassCastException
        // here. A null, zero or negative code falls back to a plain start.
        if (requestCode != null && requestCode > 0) {
            (context as Activity).startActivityForResult(requestCode, cls) {
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the activity
                // forward instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("has_trending", hasTrending)
                putExtra("remote_video", remoteVideo)
                putExtra("filter", overlayType)
                putExtra("request_code", requestCode)
                SharePreferenceExt.setOverlayType(overlayType)
                if (fromWhere != null) {
                    putExtra("from_where", fromWhere)
                }
            }
        } else {
            context.startActivity(cls) {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("has_trending", hasTrending)
                putExtra("remote_video", remoteVideo)
                putExtra("filter", overlayType)
                SharePreferenceExt.setOverlayType(overlayType)
                if (fromWhere != null) {
                    putExtra("from_where", fromWhere)
                }
            }
        }
    }
}
