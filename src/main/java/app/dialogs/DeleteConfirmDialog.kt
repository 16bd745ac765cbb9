/*
 * The dialog_discard layout is inflated through BaseBindingDialog. setupClicks hands this dialog
 * to one click-listener object for each of the two buttons. onStart and onDismiss call the base
 * method first and then notify the listener. The listener may be null, in which case those
 * notifications are skipped.
 */
package app.dialogs

import android.content.DialogInterface
import app.base.BaseBindingDialog
import app.binding.LinearPairBaseBinding
import com.mycartooncharacter.princess.prince.R

/** Asks before a video is discarded: Discard deletes it, Save keeps it. The listener hears each step. */
class DeleteConfirmDialog : BaseBindingDialog<LinearPairBaseBinding>() {
    interface Listener {
        /**
         * onShown and onRetry have empty defaults, so an implementer needs to supply only cancel,
         * delete and dismiss.
         */
        fun onShown() {}

        fun onCancel()

        fun onRetry() {}

        fun onDelete()

        fun onDismiss()
    }

    var listener: Listener? = null

    override fun getLayoutId(): Int = R.layout.dialog_discard

    override fun setupClicks() {
        binding.btDiscard.setOnClickListener(ClearClickListener(this, 0))
        binding.btSave.setOnClickListener(FragmentClickListener(this, 0))
    }

    override fun onStart() {
        super.onStart()
        listener?.onShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
