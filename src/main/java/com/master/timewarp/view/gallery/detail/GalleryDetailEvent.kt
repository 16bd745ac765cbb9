/*
 * Navigation events for the detail screen: go back, or show one video result.
 */
package com.master.timewarp.view.gallery.detail

import com.master.timewarp.entity.VideoResult

sealed class GalleryDetailEvent {
  object Back : GalleryDetailEvent()
  class ShowDetail(val videoResult: VideoResult) : GalleryDetailEvent()
}
