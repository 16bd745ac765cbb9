/*
 * Holds the chosen star count; 0 means no star chosen yet.
 */
package app.dialog

data class RatingUiState(var star: Int = 0)
