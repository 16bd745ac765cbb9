/*
 * Events for the language screen: Navigate carries a code, Done carries nothing.
 */
package app.language

sealed class UiEvent {
    class Navigate(val code: String) : UiEvent()
    object Done : UiEvent()
}
