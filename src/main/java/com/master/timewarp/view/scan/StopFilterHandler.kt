package com.master.timewarp.view.scan

/** The camera screen's stop-filter request: the overlay effect finishes. */
class StopFilterHandler(private val activity: GPUCameraActivity) : (Boolean) -> Unit {
    override fun invoke(stop: Boolean) {
        if (stop) activity.binding.previewFilter.finish()
    }
}
