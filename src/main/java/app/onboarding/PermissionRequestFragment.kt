/*
 * Onboarding page whose action button requests media, storage, camera and microphone permissions,
 * then advances the OnBoardingActivity pager once the request resolves.
 */
package app.onboarding

import analytics.logEvent
import android.Manifest
import app.base.BaseFragment
import app.binding.ButtonFrameBinding
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.mycartooncharacter.princess.prince.R
import permissions.PermissionBuilder
import permissions.PermissionListener

class PermissionRequestFragment : BaseFragment<ButtonFrameBinding>() {

    companion object {
        /**
         * Page 0 makes ActionClickListener call onAgreeClicked on this fragment.
         */
        private const val defaultPage = 0
    }

    override fun getLayoutId2(): Int = R.layout.fragment_request_permission

    override fun setupViews() {
        binding.actionButton.setOnClickListener(ActionClickListener(this, defaultPage))
    }

    fun onAgreeClicked() {
        logEvent("Permission_click_Agree")

        val permissionBuilder = PermissionBuilder(requireContext())
        permissionBuilder.permission(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // Each outcome below casts the host to OnBoardingActivity, so this fragment must be hosted
        // there.
        permissionBuilder.request(object : PermissionListener {
            // Once every permission is granted, onboarding moves on.
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                // A partial grant does not advance from this callback.
                if (allGranted) {
                    (requireActivity() as OnBoardingActivity).showNextPage()
                }
            }

            // Denial still advances, so refusing does not hold up onboarding; the toast only tells
            // the user.
            override fun onDenied(permissions: List<String>) {
                (requireActivity() as OnBoardingActivity).showNextPage()
                showToast("Permission denied")
            }

            // Permanent denial advances silently, without the toast.
            override fun onDeniedForever(permissions: List<String>, doNotAskAgain: Boolean) {
                (requireActivity() as OnBoardingActivity).showNextPage()
            }
        })
    }
}
