/*
 * Implements PaidAdInfo and PermissionCallbacks with isCancelled fixed at false.
 */
package app.download3

import permissions.PermissionCallbacks

class NoopCondition : PaidAdInfo, PermissionCallbacks {
    override fun isCancelled(): Boolean = false
}
