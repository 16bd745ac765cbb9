/*
 * Handles gallery events as a plain function: a video click is wrapped in a OnceGate and posted as
 * an OpenGalleryDetail navigation event on the fragment's main view model.
 */
package com.master.timewarp.view.gallery

import analytics.OnceGate
import com.master.timewarp.view.main.HomeSideEffect

class GalleryVideoSelector(private val fragment: GalleryMediaFragment) : (GalleryEvent) -> Unit {

    override fun invoke(event: GalleryEvent) {
        when (event) {
            is GalleryEvent.VideoClicked -> fragment.mainViewModel.navigationEvent.postValue(
                OnceGate(HomeSideEffect.OpenGalleryDetail(event.videoResult))
            )
        }
    }
}
