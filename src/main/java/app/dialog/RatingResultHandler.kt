package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.edit
import androidx.core.net.toUri
import analytics.AppPrefs

class RatingResultHandler(private val r: RateDialogFragment) : (RatingEvent) -> Unit {
    override fun invoke(event: RatingEvent) {
        if (event == RatingEvent.StoreRedirect) {
            AppPrefs.preferences.edit { putBoolean("is_rating", true) }
            try {
                r.requireActivity().startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${r.requireContext().packageName}".toUri()))
            } catch (e: ActivityNotFoundException) {
                r.requireActivity().startActivity(
                    Intent(Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=${r.requireContext().packageName}".toUri())
                )
            }
            // The continuation runs once, now; the thanks dialog's OK then finds none.
            val onRated = r.onRatedCallback
            r.onRatedCallback = null
            r.showThanksDialog(); r.dismiss(); onRated?.invoke()
        } else if (event == RatingEvent.FeedbackRequested) {
            r.showThanksDialog(); r.dismiss()
        }
    }
}
