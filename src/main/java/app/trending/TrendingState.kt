/*
 * Sealed state type with a single idle case, carried in the preview's selection gate.
 */
package app.trending

sealed class TrendingState {
    object IdleState : TrendingState()
}
