/*
 * A Boolean callback that discards its value, for listeners that need no action.
 */
package com.master.timewarp.view.scan

object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Do nothing
    }
}
