package com.master.timewarp.view.scan

/** The camera screen's start-filter request: the overlay effect starts on the preview. */
class PreviewFragment(private val activity: GPUCameraActivity) : (Boolean) -> Unit {
    override fun invoke(start: Boolean) {
        if (start) activity.binding.previewFilter.start()
    }
}
