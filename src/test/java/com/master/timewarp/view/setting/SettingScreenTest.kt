/*
 * Opens the settings screen along the app's own path: main activity, home fragment, the trending
 * fragment's menu button, then the intent that main started for a result. It checks what each menu
 * row does: premium, share chooser, privacy web page, back, rating dialog and language change.
 * openSettings is the shared entry for every test. page() reads whichever fragment currently fills
 * the settings container, so a test can see the menu being replaced by the language page and
 * coming back. tearDown removes the language and rating keys and restores the JVM default locale,
 * since the language row changes both.
 */
package com.master.timewarp.view.setting

import analytics.AppPrefs
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.webkit.WebView
import android.widget.TextView
import app.binding.ListPanelBinding
import app.dialog.RateDialogFragment
import app.language.ChooseLanguageFragment
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.trending.trending_home.TrendingFragment
import com.master.timewarp.view.webview.WebViewActivity
import com.mycartooncharacter.princess.prince.R
import menu.MenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

/** The settings screen, opened from the home menu button as the app opens it, and what each of its rows does. */
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {
    /**
     * Captured when the test instance is built, before the test body runs, so tearDown can put
     * back the locale that a language change replaces.
     */
    private val defaultLocale = Locale.getDefault()

    /**
     * Each step in this class waits one second of main-looper time, enough for clicks, fragment
     * transactions and activity starts posted to it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun tearDown() {
        AppPrefs.preferences.edit().remove("language_code").remove("is_rating").commit()
        Locale.setDefault(defaultLocale)
    }

    /** Main screen, home tab's menu button, then the settings screen from the intent MainActivity started. */
    private fun openSettings(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.childFragmentManager.fragments.filterIsInstance<TrendingFragment>().single().binding.btMenu.performClick()
        idle()
        // Settings is started for a result, so it sits in the for-result queue together with its
        // request code rather than in the plain start queue.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SettingActivity::class.java.name, started.intent.component?.className)
        assertEquals(101, started.requestCode)
        // The activity is built from the exact intent main started, then idled so its first
        // fragment is in the container before the caller reads page().
        return Robolectric.buildActivity(SettingActivity::class.java, started.intent).setup().get().also { idle() }
    }

    /**
     * Returns the fragment now in fragment_container, which the menu rows replace; the result is
     * nullable, so callers cast it.
     */
    private fun SettingActivity.page() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Throws ClassCastException if another page, such as the language list, is showing.
     */
    private fun SettingActivity.menu() = page() as MenuFragment

    @Test
    fun upgradeSharePrivacyAndBackRowsEachDoTheirJob() {
        val settings = openSettings()
        val rows = settings.menu().binding

        rows.btUpgradeToPremium.performClick()
        // Each start is read right after its click because nextStartedActivity removes the oldest
        // queued intent, which keeps each assertion tied to its own row.
        val premium = shadowOf(settings).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, premium.component?.className)

        rows.btShareApp.performClick()
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the untyped
        // getParcelableExtra overload used to unwrap it is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text is the store link built from the running package name, so the check
        // holds under any application id.
        assertEquals("http://play.google.com/store/apps/details?id=" + settings.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT))

        // The policy opens in the app's own web screen, which loads the page it is given.
        rows.btPrivacy.performClick()
        val policy = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, policy.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, policy).setup().get()
        // The web activity must load exactly the URL it was handed under URL_WEB_VIEW_KEY, which
        // the WebView shadow records as lastLoadedUrl.
        assertEquals(policy.getStringExtra("URL_WEB_VIEW_KEY"),
            shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(policy.getStringExtra("URL_WEB_VIEW_KEY")!!.startsWith("https://"))

        rows.btBack.performClick()
        idle()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun theTitleAndEveryRowShowTheirWords() {
        val menu = openSettings().menu().binding
        // Collects a row's text recursively: a TextView gives its text, and any other view is cast
        // to ViewGroup with its children's words joined with no separator, so a row holding any
        // other kind of leaf view would throw.
        fun View.words(): String = if (this is TextView) text.toString() else (this as ViewGroup).children.joinToString("") { it.words() }
        assertEquals("Settings", menu.root.findViewById<TextView>(R.id.textView27).text.toString())
        assertEquals(listOf("Upgrade to Premium", "Share app", "Privacy policy", "Rate app", "Language"),
            listOf(menu.btUpgradeToPremium, menu.btShareApp, menu.btPrivacy, menu.btRateApp, menu.btLanguage).map { it.words() })
    }

    @Test
    fun rateRowShowsTheRatingDialogAndALowRatingGetsThanks() {
        val settings = openSettings()
        val menu = settings.menu()
        menu.binding.btRateApp.performClick()
        idle()
        // The rating dialog is added to the menu fragment's child manager, and single() fails if
        // any other child fragment is there as well.
        val dialog = menu.childFragmentManager.fragments.single() as RateDialogFragment
        val description = dialog.binding.tvDescription.text as android.text.Spanned
        // Exactly one clickable span must be present in the description text.
        assertEquals(1, description.getSpans(0, description.length, android.text.style.ClickableSpan::class.java).size)
        // No star yet: nothing to submit and no comment box; a low rating asks how to do better.
        assertFalse(dialog.binding.btSubmit.isEnabled)
        assertEquals(View.GONE, dialog.binding.edtComment.visibility)
        // Two stars count as a low rating: the click both enables submit and reveals the comment
        // box.
        dialog.binding.iv2Star.performClick()
        idle()
        assertTrue(dialog.binding.btSubmit.isEnabled)
        assertEquals(View.VISIBLE, dialog.binding.edtComment.visibility)
        dialog.binding.btSubmit.performClick()
        idle()
        // Submitting removes the rating dialog, leaving the child manager empty, and shows a plain
        // dialog whose android.R.id.message view holds the thank-you string.
        assertTrue(menu.childFragmentManager.fragments.isEmpty())
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(thanks.isShowing)
        assertEquals(settings.getString(R.string._thank_for_rating),
            thanks.findViewById<TextView>(android.R.id.message).text.toString())
        // The default of false makes this pass only if submitting stored true for the key.
        assertTrue(AppPrefs.preferences.getBoolean("is_rating", false))
    }

    @Test
    fun languageRowSavesAnotherLanguageAndRestartsMainOnAClearedTaskInIt() {
        val settings = openSettings()
        settings.menu().binding.btLanguage.performClick()
        idle()
        val language = settings.page() as ChooseLanguageFragment
        // The adapter's click handler is called directly with the vi entry from the view model's
        // list instead of clicking a row; first throws if the list has no entry with that country
        // code.
        language.languageAdapter.onClick(language.viewModel.languageList.value!!.first { it.countryCode == "vi" })
        idle()
        (language.binding as ListPanelBinding).titleText.performClick()
        idle()
        assertEquals("vi", AppPrefs.preferences.getString("language_code", ""))
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // The flags must be exactly new task plus clear task, so main restarts as the only
        // activity in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        // A main activity built from that intent resolves its resources in the saved language.
        assertEquals("vi", main.resources.configuration.locales[0].language)
        assertFalse(main.isFinishing)
    }

    @Test
    fun backOnTheLanguagePageReturnsToTheMenu() {
        val settings = openSettings()
        settings.menu().binding.btLanguage.performClick()
        idle()
        assertTrue(settings.page() is ChooseLanguageFragment)
        // Outside onboarding the page pops itself instead of finishing its activity.
        settings.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(settings.page() is MenuFragment)
        // The activity stays open because the back press is consumed by popping the language page.
        assertFalse(settings.isFinishing)
    }
}
