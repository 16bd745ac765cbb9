/*
 * Relays grant and dismiss events to the owning dialog's listener, and does nothing while that
 * listener is null.
 */
package app.dialogs

import permissions.DismissGrantListener

class ForwardingCallback(val owner: RationaleDialog) : DismissGrantListener {
    override fun onGranted() {
        owner.listener?.onGranted()
    }

    override fun onDismiss() {
        owner.listener?.onDismiss()
    }
}
