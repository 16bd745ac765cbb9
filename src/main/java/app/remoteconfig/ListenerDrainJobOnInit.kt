/*
 * Polls RemoteConfigManager.pendingListeners and runs each listener synchronously, looping until
 * the queue reports empty, so listeners queued mid-drain also run.
 */
package app.remoteconfig

object ListenerDrainJobOnInit {
    fun drainPendingListeners() {
        while (true) {
            val pendingListeners = RemoteConfigManager.pendingListeners
            if (pendingListeners.isEmpty()) {
                break
            }
            pendingListeners.poll()?.run()
        }
    }
}
