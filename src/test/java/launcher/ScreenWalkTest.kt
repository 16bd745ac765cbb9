package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.ButtonFrameBinding
import app.binding.ListPanelBinding
import app.binding.MainBaseBinding
import app.camera.cameraCharacteristics
import app.language.ChooseLanguageFragment
import app.onboarding.PermissionRequestFragment
import app.onboarding.TutorialFragment
import app.permissions.PreviewTrendingFragment
import app.permissions.TrendingTutorialFragment
import app.trending.EditTextHolder
import app.trending.TrendingFragment2
import com.master.timewarp.view.gallery.GalleryMediaFragment
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.master.timewarp.view.scan.GPUCameraActivity
import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import com.master.timewarp.view.setting.SettingActivity
import com.master.timewarp.view.splash.SplashActivity
import com.master.timewarp.view.trending.detail.PreviewTrendingActivity
import com.master.timewarp.view.trending.trending_home.TrendingFragment
import com.mycartooncharacter.princess.prince.R
import menu.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.ConfigurationStrategy
import org.robolectric.plugins.HierarchicalConfigurationStrategy.ConfigurationImpl
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.inject.Injector
import java.io.File
import java.time.Duration

/**
 * The walk from the start (issue 21): a first run on a 360 x 740 dp phone, from the launcher on by touch only,
 * through onboarding and the premium screen to main, its tabs, a trending video's preview, settings, and the camera button on to the camera
 * screen. Each touch is a real finger (DOWN and UP through the window) on a control that must be shown, larger than
 * 0 px and wholly on the screen, and that must take the touch itself; each text the code fills must be shown too.
 * `-Dwalk.pictures=target/walk` saves a picture of each screen there and prints each view's size and place.
 */
@RunWith(ScreenWalkTest.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
class ScreenWalkTest {
    @Test
    fun walkFromTheStart() {
        server.LocalApiServer.startForApp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        look(splash, "01-splash")
        val controller = next(splash, OnBoardingActivity::class.java)
        val onboarding = { controller.get() }

        // Language page: the current language leads the list.
        var language = page<ChooseLanguageFragment>(onboarding())!!.binding as ListPanelBinding
        until("language rows") { language.itemList.childCount > 0 }
        val row = language.itemList.getChildAt(0)
        shown("language name", row.findViewById<TextView>(R.id.tv_country_name))
        look(onboarding(), "02-language")
        tap("language row", row)
        until("language chosen") { language.titleText.isSelected }
        tap("language done", language.titleText)
        // A language other than the one the screen runs in (en against the device's en_US) recreates the screen on
        // this page, the choice kept; done goes on from there.
        val tutorial = reach("tutorial page") {
            (page<ChooseLanguageFragment>(onboarding())?.binding as? ListPanelBinding)?.takeIf { it !== language && it.root.isShown }
                ?.let { language = it; tap("language done, recreated", it.titleText) }
            page<TutorialFragment>(onboarding())
        }.binding as MainBaseBinding
        repeat(3) {
            settle()
            shown("tutorial texts", tutorial.subtitleText, tutorial.detailText)
            look(onboarding(), "03-tutorial-${it + 1}")
            tap("tutorial next", tutorial.titleText)
        }

        // Permission page: its button asks the system, whose dialog the user grants.
        val permission = reach("permission page") { page<PermissionRequestFragment>(onboarding()) }.binding as ButtonFrameBinding
        look(onboarding(), "04-permission")
        tap("permission button", permission.actionButton)
        val request = reach("permission request") { shadowOf(onboarding()).lastRequestedPermission }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        onboarding().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))

        val premium = next(onboarding(), PremiumActivity::class.java).get()
        with(premium.binding) {
            until("premium prices") { tvPriceYear.text.isNotEmpty() }
            shown("premium prices", tvPriceYear, tvPriceMonth, tvPriceWeek, tvPriceYearPerWeek)
            shown("premium plans", btYear, btMonth, btWeek, btContinue)
            look(premium, "05-premium")
            tap("premium close", ivClose)
        }

        val main = next(premium, MainActivity::class.java).get()
        val home = main.supportFragmentManager.findFragmentById(R.id.home) as HomeFragment
        fun tab() = home.childFragmentManager.findFragmentById(home.binding.fragmentContainer.id)
        val trending = reach("home tab") { tab() as? TrendingFragment }
        look(main, "06-main-home")
        tap("top trend tab", home.binding.flowMiddle)
        val topTrend = reach("top trend tab") { tab() as? TrendingFragment2 }
        fun topPage() = topTrend.childFragmentManager.findFragmentById(topTrend.binding.fragmentContainer.id)
        until("top trend page") { topPage() is EditTextHolder }
        look(main, "07-main-top-trend")
        tap("gallery", topTrend.binding.btGallery)
        until("gallery page") { topPage() is GalleryMediaFragment }
        look(main, "08-main-gallery")
        tap("top trend", topTrend.binding.btTopTrend)
        until("top trend page again") { topPage() is EditTextHolder }
        tap("home tab", home.binding.flowBottom)
        until("home tab again") { tab() === trending }

        // Back on the home tab, a group with a video on the server (the user swipes the groups' row to it); its row
        // opens the preview, whose close comes back.
        with(trending.binding) {
            val group = rvGroupSelector.getChildAt(0).findViewById<View>(R.id.sixth_button)
            group.requestRectangleOnScreen(Rect(0, 0, group.width, group.height), true)
            tap("group", group)
            until("trending row") { rvContent.childCount > 0 }
            tap("trending row", rvContent.getChildAt(0))
        }
        val preview = next(main, PreviewTrendingActivity::class.java).get()
        val previewPage = reach("preview page") { preview.supportFragmentManager.fragments.filterIsInstance<PreviewTrendingFragment>().firstOrNull() }
        look(preview, "06-trending-preview")
        // The first visit lays the swipe tutorial over the page; a touch on it takes it away.
        tap("trending tutorial", reach("trending tutorial") { preview.supportFragmentManager.fragments.filterIsInstance<TrendingTutorialFragment>().firstOrNull() }.requireView())
        until("trending tutorial gone") { preview.supportFragmentManager.fragments.none { it is TrendingTutorialFragment } }
        tap("preview close", previewPage.binding.btClose)
        until("preview closed") { preview.isFinishing }

        // The menu opens the settings screen; its back closes it.
        tap("menu", trending.binding.btMenu)
        val settings = next(main, SettingActivity::class.java).get()
        with((settings.supportFragmentManager.findFragmentById(R.id.fragment_container) as MenuFragment).binding) {
            shown("setting rows", btUpgradeToPremium, btShareApp, btPrivacy, btRateApp, btLanguage)
            look(settings, "09-settings")
            tap("settings back", btBack)
        }
        until("settings closed") { settings.isFinishing }

        // The camera button: the scan tutorial the first time, whose last page opens the camera (the phone's front one).
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        shadowOf(cameras).addCamera("1", cameraCharacteristics(CameraCharacteristics.LENS_FACING_FRONT, Size(1280, 960)))
        tap("camera button", home.binding.titleText)
        val scanTutorial = next(main, ScanTutorialActivity::class.java).get()
        with(scanTutorial.binding) {
            repeat(3) {
                look(scanTutorial, "10-scan-tutorial-${it + 1}")
                tap("scan tutorial next", nextButton)
            }
            // The last page holds its button for two seconds.
            until("scan tutorial's last button held") { !nextButton.isEnabled }
            until("scan tutorial's last button") { nextButton.isEnabled && nextButton.text.toString() == "Got it!" }
            look(scanTutorial, "10-scan-tutorial-4")
            tap("scan tutorial got it", nextButton)
        }
        val camera = next(scanTutorial, GPUCameraActivity::class.java)
        with((camera.get().supportFragmentManager.findFragmentById(camera.get().binding.frameControl.id) as CameraControlFragment).binding) {
            look(camera.get(), "11-camera")
            shown("camera controls", btStartFilter, btSwitchCam, tvFreeScanCount)
        }
        camera.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Lets the app's work land: [seconds] of its time, with the background threads running along. */
    private fun settle(seconds: Int = 1) = repeat(seconds * 10) { idle(); Thread.sleep(10) }

    /** Waits (up to 15 s) for [what] to be there, the app's clock and threads running. */
    private fun <T : Any> reach(what: String, found: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "not reached: $what" }
            Thread.sleep(20)
        }
    }

    private fun until(what: String, done: () -> Boolean) { reach(what) { done().takeIf { it } } }

    private inline fun <reified F : Fragment> page(activity: OnBoardingActivity): F? =
        activity.supportFragmentManager.findFragmentById(R.id.tutorial_fragment) as? F

    /** The screen [from] started, as the system would bring it up. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        val intent = reach("${type.simpleName} started") { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { settle(2) }
    }

    /** The view's id, or its class in its nearest parent that has one. */
    private fun name(view: View): String =
        (if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null)
            ?: (view.javaClass.simpleName + ((view.parent as? View)?.let { " in " + name(it) } ?: ""))

    /** Each view is shown, larger than 0 px and wholly on the screen, and a text view has its words. */
    private fun shown(what: String, vararg views: View) = views.forEach { view ->
        val metrics = view.resources.displayMetrics
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val rect = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        val fault = when {
            !view.isShown -> "not shown"
            view.width <= 0 || view.height <= 0 -> "${view.width} x ${view.height} px"
            !Rect(0, 0, metrics.widthPixels, metrics.heightPixels).contains(rect) -> "off the ${metrics.widthPixels} x ${metrics.heightPixels} px screen at $rect"
            !Rect().also { view.getGlobalVisibleRect(it) }.let { it.width() == view.width && it.height() == view.height } -> "cut by its parents at $rect"
            view is TextView && view.text.isNullOrBlank() -> "without words"
            else -> null
        }
        assertTrue("$what (${name(view)}): $fault", fault == null)
    }

    /** A finger on the centre of [view]: DOWN and UP through its window, which [view] itself must take. */
    private fun tap(what: String, view: View) {
        shown(what, view)
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        var taker = root
        while (taker is ViewGroup) taker = ReflectionHelpers.getField<Any?>(taker, "mFirstTouchTarget")
            ?.let { ReflectionHelpers.getField<View>(it, "child") } ?: break
        var inside: View? = taker
        while (inside != null && inside !== view) inside = inside.parent as? View
        assertTrue("$what (${name(view)}): the touch at $x,$y went to ${name(taker)}", inside === view)
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** With -Dwalk.pictures=DIR: a picture of the screen and each view's size and place. */
    private fun look(activity: Activity, name: String) {
        settle()
        val dir = System.getProperty("walk.pictures") ?: return
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir).mkdirs()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name")
        dump(root, "")
    }

    private fun dump(view: View, indent: String) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        println("$indent${view.javaClass.simpleName} ${name(view)} ${at[0]},${at[1]} ${view.width}x${view.height}" +
            (if (view.visibility != View.VISIBLE) " hidden" else "") + ((view as? TextView)?.text?.let { " '$it'" } ?: ""))
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    /**
     * Native graphics where Robolectric's native runtime holds a library for this machine; the pinned
     * nativeruntime-dist-compat 1.0.19 has none for Linux on Arm, where the walk runs in the default mode
     * (its pictures then only for a manual look). `-Dwalk.graphics=LEGACY` picks the default mode anywhere.
     */
    class Runner(test: Class<*>) : RobolectricTestRunner(test, injector(defaultInjector(), defaultInjector())) {
        companion object {
            private fun injector(plain: Injector.Builder, walk: Injector.Builder): Injector {
                val os = System.getProperty("os.name").lowercase().let { if ("mac" in it) "mac" else if ("win" in it) "windows" else "linux" }
                val arch = System.getProperty("os.arch").let { if (it == "amd64") "x86_64" else if (it == "arm64") "aarch64" else it }
                val native = System.getProperty("walk.graphics") != "LEGACY" &&
                    Runner::class.java.classLoader.getResource("native/$os/$arch/") != null
                val strategy = plain.build().getInstance(ConfigurationStrategy::class.java)
                return walk.bind(ConfigurationStrategy::class.java, ConfigurationStrategy { test, method ->
                    strategy.getConfig(test, method).also {
                        if (!native) (it as ConfigurationImpl).put(GraphicsMode.Mode::class.java, GraphicsMode.Mode.LEGACY)
                    }
                }).build()
            }
        }
    }
}
