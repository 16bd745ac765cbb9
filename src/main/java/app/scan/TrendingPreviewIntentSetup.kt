/*
 * Fills the preview intent with the full video list and the chosen video.
 */
package app.scan

import analytics.DataState
import android.content.Intent
import android.os.Parcelable
import com.master.timewarp.model.RemoteVideo

class TrendingPreviewIntentSetup(
    val state: DataState.Success<List<RemoteVideo>>,
    val video: RemoteVideo
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        with(intent) {
            // REORDER_TO_FRONT brings an existing preview activity forward instead of stacking a
            // new one.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putParcelableArrayListExtra(
                "list_media",
                ArrayList<Parcelable>(state.value!!)
            )
            putExtra("media", video as Parcelable)
        }
    }
}
