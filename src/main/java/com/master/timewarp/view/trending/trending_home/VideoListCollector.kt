/*
 * Turns one result of the trending video load into screen state. Success hides the loading and
 * empty areas, shows the videos and drops the network callback registered earlier. Failure
 * registers a network observer once and shows the empty area. Loading shows the spinner with an
 * empty list.
 */
package com.master.timewarp.view.trending.trending_home

import analytics.DataState
import analytics.hide
import analytics.show
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.NetworkUtil
import network.FragmentNetworkAction

class VideoListCollector(
    private val videosFlow: DataState<List<RemoteVideo>>,
    private val fragment: TrendingFragment,
) {

    suspend fun collect() {
        val state = videosFlow.whenSuccess { videos ->
            fragment.binding.loadingArea.hide()
            // The `!!` throws if a success carries a null value.
            fragment.updateVideos(videos.value!!)
            fragment.binding.emptyArea.hide()
            // The callback only exists if an earlier failure registered it.
            if (fragment.networkObserved) {
                NetworkUtil.lifecycleCallbacks.remove(fragment.viewLifecycleOwner)
            }
        }
        if (state is DataState.Failure) {
            // The flag stops repeated failures from registering a second observer for the same
            // lifecycle owner.
            if (!fragment.networkObserved) {
                fragment.networkObserved = true
                NetworkUtil.observeNetwork(
                    fragment.viewLifecycleOwner,
                    FragmentNetworkAction(fragment)
                )
            }
            fragment.binding.loadingArea.hide()
            fragment.binding.emptyArea.show()
        }
        if (state is DataState.Loading) {
            fragment.binding.loadingArea.show()
            // Clearing the list keeps stale videos from showing under the loading spinner.
            fragment.updateVideos(emptyList())
        }
    }

}
