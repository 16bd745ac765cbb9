package events

/** Input state posted on EventBus; UpState is sent when a screen opened from home returns. */
sealed class InputMode {
    object UpState : InputMode()
}
