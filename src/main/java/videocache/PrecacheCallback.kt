/*
 * Adapts VideoCacheManager.precache into a function value that takes a RemoteVideo.
 */
package videocache

import com.master.timewarp.model.RemoteVideo

class PrecacheCallback(private val manager: VideoCacheManager) : (RemoteVideo) -> Unit {
    override fun invoke(video: RemoteVideo) {
        manager.precache(video)
    }
}
