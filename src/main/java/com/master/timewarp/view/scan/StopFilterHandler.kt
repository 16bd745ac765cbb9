package com.master.timewarp.view.scan

/** The camera screen's stop-filter request under the name GPUCameraActivity uses: the overlay effect finishes. */
typealias StopFilterHandler = ScanFinishObserver
