package app.dialogs

import app.base.BaseBindingDialog
import app.binding.DualButtonBaseBinding
import com.mycartooncharacter.princess.prince.R
import permissions.DismissGrantListener
import permissions.PermissionSettings

/**
 * Tells why the refused [permissions] are needed. Settings opens the app's settings page, and the listener
 * hears on return whether they were granted; Cancel tells it they stay refused.
 */
class RationaleDialog(val permissions: ArrayList<String>, var listener: DismissGrantListener?) :
    BaseBindingDialog<DualButtonBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_show_permission_rationale

    override fun setupClicks() {
        binding.btCancel.setOnClickListener {
            dismiss()
            listener?.onDismiss()
        }
        binding.btSettings.setOnClickListener {
            PermissionSettings.open(requireActivity(), permissions, ForwardingCallback(this))
            dismiss()
        }
    }
}
