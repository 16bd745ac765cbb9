/*
 * Closes the given camera activity when invoked as a no-argument callback.
 */
package com.master.timewarp.view.scan

class FinishActivityAction(
    private val activity: GPUCameraActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
