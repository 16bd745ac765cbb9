/*
 * Supplies a TimerState handler that ignores its argument and returns Unit.
 */
package app.scan.viewmodel

import app.overlay.TimerState

object NoOpConsumer : Function1<TimerState, Unit> {
    override fun invoke(it: TimerState) = Unit
}
