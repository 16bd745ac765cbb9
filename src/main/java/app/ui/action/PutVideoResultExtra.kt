/*
 * Attaches a VideoResult to an Intent under the same "video_result" key that GalleryDetailFragment
 * reads from its arguments.
 */
package app.ui.action

import android.content.Intent
import com.master.timewarp.entity.VideoResult

class PutVideoResultExtra(private val result: VideoResult) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("video_result", result)
    }
}
