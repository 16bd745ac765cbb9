package state

/** Whether the update prompt was already posted in this process (androidx.room.StartupTask). */
object UpdateState {
    var notified = false
}
