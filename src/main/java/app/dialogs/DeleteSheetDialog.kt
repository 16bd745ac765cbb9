package app.dialogs

import app.base.BaseBottomSheetDialog
import app.binding.DialogDeleteBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mycartooncharacter.princess.prince.R

/**
 * Bottom sheet asking whether to delete the chosen videos; [listener] hears delete or cancel
 * after the sheet is dismissed.
 */
class DeleteSheetDialog : BaseBottomSheetDialog<DialogDeleteBinding>(R.layout.dialog_delete) {
    lateinit var listener: Listener

    interface Listener {
        fun onDelete()
        fun onCancel()
    }

    override fun setupBottomSheet() {}

    override fun setupListeners() {
        binding.btDelete.setOnClickListener(PurchaseClickListener(this, 0))
        binding.btCancel.setOnClickListener(DialogClickListener(this, 0))
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
