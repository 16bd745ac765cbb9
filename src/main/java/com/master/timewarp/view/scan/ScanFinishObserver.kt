/*
 * Finishes the activity's preview filter when it receives true; false values are ignored.
 */
package com.master.timewarp.view.scan

class ScanFinishObserver(private val activity: GPUCameraActivity) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        if (!finished) {
            return
        }
        activity.binding.previewFilter.finish()
    }
}
