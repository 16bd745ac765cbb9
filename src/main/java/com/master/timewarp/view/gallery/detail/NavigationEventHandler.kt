package com.master.timewarp.view.gallery.detail

import app.ui.action.ShareFragment

class NavigationEventHandler(private val activity: GalleryDetailActivity) :
  (GalleryDetailEvent) -> Unit {

  override fun invoke(event: GalleryDetailEvent) {
    when (event) {
      GalleryDetailEvent.Back -> {
        // Pops a ShareFragment opened by ShowDetail first; the activity finishes only when the
        // back stack is empty.
        if (activity.supportFragmentManager.backStackEntryCount >= 1) {
          activity.supportFragmentManager.popBackStack()
        } else {
          activity.finish()
        }
      }

      is GalleryDetailEvent.ShowDetail -> {
        // Added to the back stack so Back returns to the pager.
        activity.supportFragmentManager.beginTransaction()
          .replace(
            // Over the activity's content: a ViewPager2 takes no child views of its own.
            android.R.id.content,
            ShareFragment().apply { videoResult = event.videoResult },
            null
          )
          .addToBackStack(null)
          .commit()
      }
    }

  }
}
