package com.master.timewarp.view.scan

/** The camera screen's start-filter request under the name GPUCameraActivity uses: the free-scan gated scan start. */
typealias PreviewFragment = ScanStartHandler
