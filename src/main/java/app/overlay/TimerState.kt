/*
 * Names six timer phases, declared in order from IDLE through FINISHED.
 */
package app.overlay

enum class TimerState {
    IDLE, DELAYING, START, RUNNING, FINISHING, FINISHED
}
