/*
 * Handles a click by ordinal on one of three screens. The branches save the chosen language,
 * record a one-star rating, or share the app's store link from the menu. In the language branch,
 * navigation happens only once a locale has been picked.
 */
package listeners

import analytics.OnceGate
import analytics.logEvent
import android.content.Intent
import android.view.View
import app.dialog.RateDialogFragment
import app.language.ChooseLanguageFragment
import app.language.UiEvent
import menu.MenuFragment
import com.mycartooncharacter.princess.prince.R

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class ShareClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (ordinal) {
            1 -> with(self as ChooseLanguageFragment) {
                when (viewModel.selectedLocaleState.value) {
                    // With no locale picked, only the toast is shown; nothing is logged or
                    // navigated.
                    null -> showToast("You need to choose Language before starting using our application")
                    else -> {
                        logEvent("Language_Click_Save")
                        viewModel.run {
                            // The value is read again and guarded with let, so navigation is
                            // posted only if it is still non-null at this point.
                            selectedLocaleState.value?.let {
                                navigation.postValue(OnceGate(UiEvent.Navigate(it.language)))
                            }
                        }
                    }
                }
            }
            2 -> (self as RateDialogFragment).viewModel.setStars(1)
            else -> with(self as MenuFragment) {
                logEvent("Menu_Click_Share")
                val intent = Intent(Intent.ACTION_SEND)
                // The link is built from this app's own package name.
                intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                intent.type = "text/plain"
                // The chooser makes the system show an app picker titled with share_share_app, and
                // 101 is the request code.
                startActivityForResult(Intent.createChooser(intent, getString(R.string.share_share_app)), 101)
            }
        }
    }
}
