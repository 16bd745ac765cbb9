/*
 * Acts on the rating dialog's outcome event. A store redirect records is_rating in preferences,
 * opens the app's store page, shows thanks, dismisses and runs the rated callback. A feedback
 * request only shows thanks and dismisses, and any other event does nothing.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.edit
import androidx.core.net.toUri
import analytics.AppPrefs

class RatingResultHandler(private val rateDialog: RateDialogFragment) : (RatingEvent) -> Unit {
    override fun invoke(event: RatingEvent) {
        if (event == RatingEvent.StoreRedirect) {
            AppPrefs.preferences.edit { putBoolean("is_rating", true) }
            try {
                rateDialog.requireActivity().startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${rateDialog.requireContext().packageName}".toUri()))
            } catch (e: ActivityNotFoundException) {
                rateDialog.requireActivity().startActivity(
                    Intent(Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=${rateDialog.requireContext().packageName}".toUri())
                )
            }
            // The continuation runs once, now; the thanks dialog's OK then finds none.
            val onRated = rateDialog.onRatedCallback
            rateDialog.onRatedCallback = null
            rateDialog.showThanksDialog(); rateDialog.dismiss(); onRated?.invoke()
        } else if (event == RatingEvent.FeedbackRequested) {
            rateDialog.showThanksDialog(); rateDialog.dismiss()
        }
    }
}
