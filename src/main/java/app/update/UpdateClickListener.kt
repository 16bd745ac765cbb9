/*
 * Handles the update button of the bottom-sheet dialog. It stores true under PREF_RATE in the
 * PREF_RATE preferences, then opens the store page for the config's new package, or for the app's
 * own package when none is given. Finally it cancels the dialog.
 */
package app.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class UpdateClickListener(
    private val checker: UpdateChecker,
    private val activity: Activity,
    private val config: UpdateConfig,
    private val dialog: MaterialDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        var pkg = config.newPackage
        //save rate
        val sharedPreferences: SharedPreferences =
            activity.getSharedPreferences("PREF_RATE", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean("PREF_RATE", true)
        // apply writes the flag in the background without blocking the click.
        editor.apply()
        // A null or empty newPackage means the update is for the running app itself.
        if (pkg.isNullOrEmpty()) {
            pkg = activity.getPackageName()
        }
        // The market scheme is tried first; if no installed app handles it, the same details page
        // opens as an https Play Store URL.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + pkg)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)
                )
            )
        }
        dialog.cancel()
    }
}
