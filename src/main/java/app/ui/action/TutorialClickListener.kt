/*
 * Type-dispatched click listener. Type 0 shares a video. Type 1 confirms an update sheet. Type 2
 * drives the tutorial pager. Every other type sets a recording time of 45. The tutorial branch
 * either advances one page or, on the last page, clears the first-launch flag and requests camera
 * and microphone permissions.
 */
package app.ui.action

import analytics.AppPrefs
import analytics.logEvent
import android.Manifest
import android.view.View
import androidx.core.content.edit
import app.dialog.OptionalUpdateSheet
import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import com.master.timewarp.view.widget.WidgetTimeOption
import filter.LocalData
import permissions.PermissionBuilder

class TutorialClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as ShareFragment
                fragment.shareVideo("com.facebook.katana")
            }
            1 -> {
                val fragment = target as OptionalUpdateSheet
                // The sheet's listener runs before the sheet is dismissed.
                fragment.listener.invoke()
                fragment.dismiss()

            }
            2 -> {
                val fragment = target as ScanTutorialActivity
                val  binding = fragment.binding
                binding.vpTutorial.let { pager ->
                    if (pager.currentItem < 3) {
                        logEvent("Tutorial_Click_Next")
                        pager.setCurrentItem(pager.currentItem + 1)
                    } else {
                        logEvent("Tutorial_Click_Start")
                        // The flag is cleared before the permission request, so it stays cleared
                        // whether or not the permissions are granted.
                        AppPrefs.preferences.edit {
                            putBoolean("to_camera_first", false)
                        }

                        val builder = PermissionBuilder(fragment).apply {
                            permission(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
                        }

                        // The callback receives the activity so it can act on the permission
                        // result.
                        builder.request(ScanTutorialActivity.PermissionCallback(fragment))
                    }
                }
            }
            else -> {
                val fragment = target as WidgetTimeOption
                LocalData.setTimeRecord(45)
                fragment.playTapAnimation(view)
            }
        }
    }
}
