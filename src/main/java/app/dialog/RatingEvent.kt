/*
 * Defines the two one-shot outcomes of submitting a rating.
 */
package app.dialog

sealed class RatingEvent{
    object StoreRedirect: RatingEvent()
    object FeedbackRequested: RatingEvent()
}
