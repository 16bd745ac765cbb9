/*
 * Walks a first run on Robolectric from start to finish. The splash starts against a local API
 * server, and its next intent opens OnBoardingActivity; each onboarding page is then found in the
 * tutorial_fragment container and driven by clicking views of its binding. After a language is
 * picked and saved, the title view is clicked three times to move through the tutorial. The
 * permission page's request is then answered as granted, and the test checks the stored onboarding
 * flag and the launch of the premium screen. Each step drains two seconds of looper time, so page
 * changes and posted work land before the next lookup.
 */
package com.master.timewarp.view.onboarding

import analytics.AppPrefs
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import app.binding.ButtonFrameBinding
import app.binding.ListPanelBinding
import app.binding.MainBaseBinding
import app.language.ChooseLanguageFragment
import app.onboarding.PermissionRequestFragment
import app.onboarding.TutorialFragment
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.splash.SplashActivity
import com.mycartooncharacter.princess.prince.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A first run: splash, then the onboarding pages (language, tutorial, permissions), then the premium screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingFlowTest {
    /**
     * The four permissions the permission page must request; the same four are granted before the
     * result is delivered.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    )

    /**
     * Advances the main looper's clock by two seconds and runs everything that comes due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun startFromSplash(): ActivityController<OnBoardingActivity> {
        // The local API server is started before the splash is built.
        server.LocalApiServer.startForApp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Ten seconds of looper time let the splash's delayed work finish and start the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(splash).nextStartedActivity
        // The onboarding screen is built from the intent the splash started, so it gets whatever
        // extras the splash set.
        return Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().also { idle() }
    }

    /**
     * Returns whichever page fills the container, or null; callers cast it to the page they
     * expect, which throws if the flow is on another page.
     */
    private fun page(controller: ActivityController<OnBoardingActivity>): Fragment? =
        controller.get().supportFragmentManager.findFragmentById(R.id.tutorial_fragment)

    private fun chooseLanguage(controller: ActivityController<OnBoardingActivity>, code: String) {
        val language = page(controller) as ChooseLanguageFragment
        // Clicks through the adapter with the list item whose country code matches; it throws if
        // the list is not loaded or no item matches.
        language.languageAdapter.onClick(language.viewModel.languageList.value!!.first { it.countryCode == code })
        // The pick is drained first, and then the title view is clicked to confirm the choice.
        idle()
        (language.binding as ListPanelBinding).titleText.performClick()
        idle()
    }

    private fun walkTutorial(controller: ActivityController<OnBoardingActivity>) {
        val tutorial = page(controller) as TutorialFragment
        // Three clicks move from the first tutorial page to the permission page, which the caller
        // expects next.
        repeat(3) {
            (tutorial.binding as MainBaseBinding).titleText.performClick()
            idle()
        }
    }

    @Test
    fun firstRunWalksLanguageTutorialAndPermissionsToThePremiumScreen() {
        val controller = startFromSplash()
        // The splash preloaded the language page's native ad, and the page shows it.
        assertTrue(((page(controller) as ChooseLanguageFragment).binding as ListPanelBinding).adContainer.childCount > 0)
        chooseLanguage(controller, "vi")
        // The chosen language is stored and the screen now runs in it.
        assertEquals("vi", AppPrefs.preferences.getString("language_code", ""))
        assertEquals("vi", controller.get().resources.configuration.locales[0].language)
        // The switch recreates the screen on the language page with the choice kept; saving goes on.
        ((page(controller) as ChooseLanguageFragment).binding as ListPanelBinding).titleText.performClick()
        idle()
        walkTutorial(controller)

        // Looked up again after the tutorial, since each page is a different fragment in the same
        // container.
        val permissionPage = page(controller) as PermissionRequestFragment
        (permissionPage.binding as ButtonFrameBinding).actionButton.performClick()
        idle()
        // The page asks the system for its permissions and waits for the answer.
        val request = shadowOf(controller.get()).lastRequestedPermission
        // containsAll lets the page ask for more than these four permissions.
        assertTrue(request.requestedPermissions.toList().containsAll(permissions.toList()))
        // Robolectric records the permission request as a started activity; the next read must be
        // null, so nothing else was launched.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(controller.get()).nextStartedActivity.action)
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // An array of zeros grants every requested permission, because PERMISSION_GRANTED is 0.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        idle()
        assertTrue(AppPrefs.preferences.getBoolean("pass_on_boarding", false))
        val premium = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, premium.component?.className)
        // The premium screen is told that it comes from the splash.
        assertTrue(premium.getBooleanExtra("from_splash", false))
        // The onboarding screen finishes itself once it has started the premium screen.
        assertTrue(controller.get().isFinishing)
    }
}
