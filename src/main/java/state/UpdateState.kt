package state

/** Whether the update prompt was already posted in this process (androidx.room.c_2). */
object UpdateState {
    var notified = false
}
