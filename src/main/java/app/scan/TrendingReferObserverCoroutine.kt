/*
 * Hands the list to the collector only when the state is a success.
 */
package app.scan

import analytics.DataState
import com.master.timewarp.model.RemoteVideo

suspend fun TrendingReferBottomSheetDialog.TrendingReferObserverCoroutine(videos: DataState<List<RemoteVideo>>) {
    videos.whenSuccess { state ->
        TrendingReferCollectCoroutine(videos, state)
    }
}
