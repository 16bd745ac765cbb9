/*
 * Sealed set of gallery events; its one case carries the clicked VideoResult.
 */
package com.master.timewarp.view.gallery

import com.master.timewarp.entity.VideoResult

sealed class GalleryEvent {
    class VideoClicked(val videoResult: VideoResult) : GalleryEvent()
}
