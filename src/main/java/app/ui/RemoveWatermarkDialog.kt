/*
 * A watermark-removal dialog whose three clickable views route through click listeners chosen by
 * code. The action button opens the premium screen and dismisses the dialog. onRemoved holds the
 * caller's hook, and it is read late by DismissCallback.
 */
package app.ui

import app.base.BaseBindingDialog
import app.binding.ButtonBarBinding
import app.dialogs.ClearClickListener
import listeners2.MultiClickListener
import com.mycartooncharacter.princess.prince.R

class RemoveWatermarkDialog : BaseBindingDialog<ButtonBarBinding>() {
    public companion object Companion {
    }

    /**
     * This value is forwarded to PremiumActivity when the action button is tapped.
     */
    var watermarkRemoved: Boolean = false
    /**
     * The default does nothing until a caller assigns a hook.
     */
    var onRemoved: () -> Unit = DefaultDismissCallback

    override fun setupClicks() {
        this.binding.actionIcon.setOnClickListener(ClearClickListener(this, 1))
        this.binding.actionButton.setOnClickListener(ActionClickListener(this, 0))
        this.binding.buttonBar.setOnClickListener(MultiClickListener(this, 1))
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_remove_watermark
    }

    class DismissCallback(private val dialog: RemoveWatermarkDialog) : () -> Unit {
        /**
         * onRemoved is read at call time, so a hook assigned after this object is created still
         * runs.
         */
        override fun invoke() {
            this.dialog.onRemoved.invoke()
        }
    }

    object DefaultDismissCallback : () -> Unit {
        override fun invoke() {
        }
    }

    object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }
}
