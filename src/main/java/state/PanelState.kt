package state

/** Whether the camera is open. */
enum class PanelState {
    CLOSE, OPENED
}
