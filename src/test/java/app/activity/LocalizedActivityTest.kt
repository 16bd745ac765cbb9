/*
 * Writes a language code into the prox_share_preference file, then builds a concrete
 * LocalizedActivity subclass with Robolectric. It checks the locale of the activity's resources,
 * both at creation and after a resume that follows a change of code.
 */
package app.activity

import android.app.Application
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizedActivityTest {
    class ScreenActivity : LocalizedActivity()

    /**
     * Saved when the test instance is built and restored after each test, so a default locale set
     * during one test cannot leak into the next.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreDefault() = Locale.setDefault(defaultLocale)

    /**
     * commit writes synchronously, so the code is stored before the activity is built.
     */
    private fun storeLanguage(code: String) =
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("prox_share_preference", Context.MODE_PRIVATE)
            .edit().putString("language_code", code).commit()

    @Test
    fun storedLanguageIsAppliedToTheActivityResources() {
        storeLanguage("vi")
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        assertEquals("vi", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun changedLanguageRecreatesTheActivityInTheNewLocale() {
        storeLanguage("en")
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val first = controller.get()
        storeLanguage("hi")
        // The check runs when the activity is resumed again.
        controller.pause().resume()
        // The recreation is posted to the main looper; idling runs it, and the controller then
        // holds the new instance.
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = controller.get()
        assertTrue(recreated !== first)
        assertEquals("hi", recreated.resources.configuration.locales[0].language)
    }
}
