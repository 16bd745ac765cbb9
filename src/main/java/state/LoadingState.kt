package state

/** The camera control's loading area: shown or hidden. */
enum class LoadingState {
    SHOW, HIDE
}
