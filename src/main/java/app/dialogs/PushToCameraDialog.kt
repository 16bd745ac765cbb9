/*
 * Shows a prompt that offers to move to the camera, with a wobbling call-to-action button. The
 * camera button logs, dismisses and then runs onToCamera. The close icon and the don't-show-again
 * text pass their clicks to shared listeners with kinds 1 and 2. The wobble starts from animateIn,
 * and the stored animator is stopped when the dialog is destroyed.
 */
package app.dialogs

import analytics.logEvent
import analytics.setPressAnimatedClick
import android.animation.ObjectAnimator
import android.view.View
import androidx.room.StartWobbleTask
import app.base.BaseBindingDialog
import app.binding.PushPromptBinding
import com.daimajia.androidanimations.library.BaseViewAnimator
import com.daimajia.androidanimations.library.YoYo
import com.mycartooncharacter.princess.prince.R
import listeners2.ActionClickListener
import overlay.OverlayClickListener

/**
 * Both callbacks default to shared do-nothing objects, so callers may leave out either one.
 */
class PushToCameraDialog(val onToCamera: () -> Unit = NoOpAction, val onStayIn: () -> Unit = UnitNoOpAction) : BaseBindingDialog<PushPromptBinding>() {
    /**
     * Stays null until assigned, and onDestroy stops it only when it is present.
     */
    var animator: YoYo.YoYoString? = null

    override fun setupClicks() {
        binding.btPushToCamera.setPressAnimatedClick {
            logEvent("Popup_Click_Camera")
            // Dismissed before the callback, so the prompt is gone before any navigation that the
            // callback triggers.
            dismiss()
            onToCamera.invoke()
        }
        binding.ivClose.setOnClickListener(OverlayClickListener(this, 1))
        binding.tvDontShowAgain.setOnClickListener(ActionClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.stop()
    }

    override fun getLayoutId(): Int = R.layout.dialog_push_to_camera_from_trending

    /**
     * Posted to the button, so it runs later from the message queue instead of during this call.
     */
    override fun animateIn() { binding.btPushToCamera.post(StartWobbleTask(this, 4)) }

    // Rocks the target back and forth around its centre
    class WobbleAnimator : BaseViewAnimator() {
        public override fun prepare(target: View) {
            // The pivot animators use equal start and end values, which pin the pivot to the
            // centre. The rotation swings up to 4 degrees, back through 0 to -4, and returns to 0.
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "pivotX", target.width / 2f, target.width / 2f),
                ObjectAnimator.ofFloat(target, "pivotY", target.height / 2f, target.height / 2f),
                ObjectAnimator.ofFloat(target, "rotation", 0f, 2f, 4f, 0f, -2f, -4f, -2f, 0f)
            )
        }
    }

    companion object {
        const val defaultMode = 0
    }
}
