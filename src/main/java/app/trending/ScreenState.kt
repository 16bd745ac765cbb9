package app.trending

/**
 * Trạng thái màn hình.
 */
sealed class ScreenState {
    /**
     * Sealed, so a when over these two states needs no else branch.
     */
    object Busy : ScreenState()
    object Idle : ScreenState()
}
