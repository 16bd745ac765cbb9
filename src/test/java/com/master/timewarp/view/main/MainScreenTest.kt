/*
 * Checks what MainActivity adds on top of its home screen: a rating prompt chosen by the stored
 * open count, and an update dialog and sheet driven by a remote config. The config is read from a
 * JSON file whose path goes in the system property remote.config.defaults. openMain is the shared
 * entry point: it writes the count, builds the activity, drains the main looper and returns the
 * classes of the fragments it holds. The config file must be fetched, directly or through the
 * splash, before openMain runs, and the property is cleared afterwards either way.
 */
package com.master.timewarp.view.main

import analytics.AppPrefs
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialog.ForcedUpdateSheet
import app.dialog.OptionalUpdateSheet
import app.dialog.RateDialogFragment
import app.update.UpdateDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.master.timewarp.view.splash.SplashActivity
import com.mycartooncharacter.princess.prince.R
import filter.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What MainActivity brings up besides the home screen: the rating prompt and the update check. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Set by every openMain call; a second call replaces it, so later lookups see only the most
     * recent activity.
     */
    private lateinit var main: MainActivity

    private fun openMain(openAppCount: Int): List<Class<*>> {
        // commit writes the count synchronously, so it is in place before the activity is built.
        AppPrefs.preferences.edit().putInt("open_app_count", openAppCount).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main thread's posted work, so fragments added after setup, such as dialogs, are
        // in the manager before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns classes rather than instances, so callers can test membership with in and !in.
        return main.supportFragmentManager.fragments.map { it.javaClass }
    }

    @Test
    fun ratingPromptShowsOnEvenOpenCountsOnly() {
        // Only these two values are checked: open count 2 shows the prompt and 3 does not.
        assertTrue(RateDialogFragment::class.java in openMain(2))
        assertTrue(RateDialogFragment::class.java !in openMain(3))
    }

    @Test
    fun anUpdateRequiredForThisVersionShowsTheUpdateDialog() {
        // The config goes through a temporary file, and the property below names its path for the
        // fetch.
        val file = File.createTempFile("remote_config", ".json")
        file.writeText("""{"config_update_version": {"status": true, "required": true, "version_code": 21,
            "version_code_required": [20], "version_name": "2.1"}}""")
        System.setProperty("remote.config.defaults", file.path)
        try {
            // The property is needed only during this fetch, so the finally block clears it even
            // if the fetch throws.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        } finally {
            System.clearProperty("remote.config.defaults")
        }
        // HomeFragment is filtered out, which leaves the update dialog as the only other fragment.
        assertEquals(listOf(UpdateDialog::class.java), openMain(1).filter { it != HomeFragment::class.java })
    }

    /** Starts the app at the splash with this update config (the splash stores it), then opens main. */
    private fun startWithUpdateConfig(config: String) {
        val file = File.createTempFile("remote_config", ".json")
        file.writeText("""{"config_update_version": $config}""")
        System.setProperty("remote.config.defaults", file.path)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // Drains the splash's posted work so it has stored the config before main opens.
            shadowOf(Looper.getMainLooper()).idle()
            openMain(1)
        } finally {
            System.clearProperty("remote.config.defaults")
            // Fetches again once the property is gone, so the config activated next does not come
            // from this file.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    @Test
    fun anUpdateForThisVersionShowsItsMessageAndTheSheetWhoseButtonOpensTheStore() {
        // This config lists only 21 as required and has no version_name or message.
        startWithUpdateConfig("""{"status": true, "required": true, "version_code": 22, "version_code_required": [21]}""")
        // The sleep gives background work time to post, and the idle then runs it, so the absence
        // of a sheet is not just a late sheet.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is ForcedUpdateSheet || it is OptionalUpdateSheet })

        startWithUpdateConfig("""{"status": true, "required": true, "version_code": 21,
            "version_code_required": [20], "version_name": "2.1", "message": "Faster scans"}""")
        // single() fails if the dialog is missing or was added twice.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().single()
        assertEquals("Faster scans", dialog.dialog!!.findViewById<TextView>(R.id.ud_message).text.toString())
        // The config names no new package, so the dialog's button opens this app's own listing.
        dialog.dialog!!.findViewById<View>(R.id.ud_update).performClick()
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        // The sheet comes later than the dialog, so the test polls for it.
        awaitUntil { main.supportFragmentManager.fragments.any { it is ForcedUpdateSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ForcedUpdateSheet>().single()
        sheet.dialog!!.findViewById<View>(R.id.btnUpdate).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The dialog's button and the sheet's button both lead to the same store address for this
        // package.
        assertEquals("market://details?id=${main.packageName}", store.dataString)
    }
}
