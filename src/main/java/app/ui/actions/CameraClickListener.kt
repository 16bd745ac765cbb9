/*
 * Handles a click for one of three host fragments, chosen by kind: 0 is the home camera button, 1
 * gives four stars on the rate dialog, and any other value opens the premium screen from the menu.
 * Each branch casts owner to the fragment type it expects, so a mismatched owner and kind throws
 * ClassCastException. For the home camera, both permissions are checked first; once they are
 * granted, non-purchasers pass an open counter that may redirect to the premium screen before the
 * view model's try action runs.
 */
package app.ui.actions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analytics.AppPrefs
import analytics.logEvent
import app.dialog.RateDialogFragment
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.premium.PremiumActivity
import menu.MenuFragment
import permissions.PermissionBuilder

class CameraClickListener(private val owner: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (owner as HomeFragment).apply {
                    logEvent("Home_Click_Camera")
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        if (!purchaseActive) {

                            // Every odd camera open after the first shows the premium screen instead.
                            val mainLimitAdd = context?.run {
                                // The stored count is incremented before the test, so this open
                                // counts too: stored 2 becomes 3, which is above 1 and odd, so the
                                // premium screen opens; stored 0 becomes 1, so the camera
                                // proceeds.
                                val currentCount = getSharedPreferences(
                                    "pref", Context.MODE_PRIVATE
                                ).getInt("count_open_cam", 0) + 1

                                getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                                    .putInt("count_open_cam", currentCount).apply()

                                currentCount > 1 && currentCount % 2 != 0
                            } ?: false

                            // With a null context the run block is skipped and the elvis yields
                            // false, so the camera proceeds without counting.
                            if (mainLimitAdd) {
                                PremiumActivity.Launcher.launch(context!!, true)
                                // Because apply is inline, this return leaves onClick and also
                                // skips the click_camera_count update below.
                                return
                            }
                        }

                        homeViewModel.onTryClicked()

                    } else {
                        // Without both permissions, the request goes through PermissionBuilder
                        // with a callback bound to this fragment.
                        val permissions = PermissionBuilder(requireContext())
                        permissions.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        permissions.request(HomeFragment.PermissionCallback(this))
                    }
                    // Counts home camera clicks whether or not the permissions are granted, except
                    // those redirected to premium.
                    val clickCameraCount = AppPrefs.preferences.getLong("click_camera_count", 0L) + 1L
                    val editor = AppPrefs.preferences.edit()
                    editor.putLong("click_camera_count", clickCameraCount)
                    editor.apply()
                }
            }
            1 -> {
                (owner as RateDialogFragment).viewModel.setStars(4)
            }
            else -> {
                (owner as MenuFragment).apply {
                    logEvent("Menu_Click_IAP")
                    PremiumActivity.Launcher.launch(requireContext()) }
            }
        }
    }
}
