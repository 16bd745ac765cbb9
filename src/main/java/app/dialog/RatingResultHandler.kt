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
            r.showThanksDialog(); r.dismiss(); r.onRatedCallback?.invoke()
        } else if (event == RatingEvent.FeedbackRequested) {
            r.showThanksDialog(); r.dismiss()
        }
    }
}
