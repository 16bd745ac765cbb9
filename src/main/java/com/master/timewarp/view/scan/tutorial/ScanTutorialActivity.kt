/*
 * Runs a four-page scan tutorial in a ViewPager2 and then hands off to the scan screen. setupViews
 * wires the pager to a FragmentStateAdapter that builds each page from three parallel resource
 * lists. It also attaches the dot indicator and loads a native ad into each of four containers.
 * The page-change callback keeps exactly one container visible, the one matching the current page,
 * and sets the button label. The first arrival on the last page starts an IntervalTimer.
 * PermissionCallback reads launch extras from the activity's intent when permission is granted,
 * passes them to ScanLauncher and finishes this activity; otherwise it shows a toast.
 */
package com.master.timewarp.view.scan.tutorial

import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.IntervalTimer
import app.base.BaseBindingActivity
import app.binding.TutorialBaseBinding
import app.overlay.EmojiTheme
import app.scan.viewmodel.ScanLauncher
import app.ui.action.TutorialClickListener
import ads.NativeAdManager
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.SharePreferenceExt
import com.mycartooncharacter.princess.prince.R
import permissions.PermissionListener
import tutorial.scan.holdTutorialPage
import tutorial.scan.restoreTutorialPage
import kotlinx.coroutines.launch
import tutorial.scan.ScanTutorialDetailFragment

class ScanTutorialActivity : BaseBindingActivity<TutorialBaseBinding>() {
    /**
     * Lazy, so the adapter is built from supportFragmentManager and the activity lifecycle only
     * when setupViews first reads it.
     */
    private val pagerAdapter: TutorialPagerAdapter by lazy {
        TutorialPagerAdapter(supportFragmentManager, lifecycle)
    }

    override fun setupListeners() {
        binding.nextButton.setOnClickListener(TutorialClickListener(this, 2))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_tutorial
    }

    override fun setupViews() {
        val mPager = binding.vpTutorial
        // The pager's first child is its internal RecyclerView; let pages draw outside it
        val recyclerView = mPager.getChildAt(0) as ViewGroup
        recyclerView.clipChildren = false
        mPager.adapter = pagerAdapter
        // Unregistering first keeps the same callback from being registered twice if setupViews
        // runs again.
        mPager.unregisterOnPageChangeCallback(pageListener)
        mPager.registerOnPageChangeCallback(pageListener)
        // With four pages, a limit of 4 keeps every page's fragment alive instead of recreating it
        // on swipe.
        mPager.offscreenPageLimit = 4

        binding.wormDotIndicator.attachTo(binding.vpTutorial)
        // All four ads load up front, one per page index 0–3; onPageSelected decides which
        // container is shown.
        binding.adContainer.let { NativeAdManager.showAd(0, it) }
        binding.adContainer1.let { NativeAdManager.showAd(1, it) }
        binding.adContainer2.let { NativeAdManager.showAd(2, it) }
        binding.adContainer3.let { NativeAdManager.showAd(3, it) }
    }

    override fun isPremiumScreen(): Boolean {
        return true
    }

    /**
     * Reads its launch data from the activity's intent, so it must be used while that activity is
     * alive.
     */
    internal class PermissionCallback(private val activity: ScanTutorialActivity) :
        PermissionListener {

        override fun onGranted(permission: List<String>, result: Boolean) {
            if (result) {
                val hasTrending = activity.intent.getBooleanExtra("has_trending", false)
                val fromWhere = activity.intent.getStringExtra("from_where")
                val remoteVideo = activity.intent.getParcelableExtra<RemoteVideo>("remote_video")
                // The saved overlay type is used when the "filter" extra is absent or null.
                val filter = activity.intent.getSerializableExtra("filter") as EmojiTheme? ?: SharePreferenceExt.getOverlayType()
                val requestCode = activity.intent.getIntExtra("request_code", 0)

                ScanLauncher.launch(activity, fromWhere, hasTrending, remoteVideo, filter, requestCode)
                // Finishing here removes the tutorial from the back stack once the scan screen is
                // launched.
                activity.finish()
            } else {
                // A false result gets the same toast as onDenied.
                Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onDenied(permissions: List<String>) {
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }


    internal class TutorialPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * The three lists are indexed by page position and must stay the same length, since
         * getItemCount counts only pageImages.
         */
        private val pageImages = listOf(
            R.drawable.tutorial_01,
            R.drawable.tutorial_02,
            R.drawable.tutorial_03,
            R.drawable.tutorial_04,
        )

        private val pageVideos = listOf(
            R.raw.man1,
            R.raw.man2,
            R.raw.man3,
            R.raw.man4,
        )

        private val pageDescriptions: List<Int> = listOf(
            R.drawable.img_text_tutorial_1,
            R.drawable.img_text_tutorial_2,
            R.drawable.img_text_tutorial_3,
            R.drawable.img_text_tutorial_4,
        )

        /**
         * For example, position 2 yields tutorial_03, man3, step 2 and img_text_tutorial_3.
         */
        override fun createFragment(position: Int): Fragment {
            val imageRes = this.pageImages[position]
            val videoRes = this.pageVideos[position]
            val fragment = ScanTutorialDetailFragment()
            fragment.arguments = bundleOf(
                "resource" to imageRes,
                "tutorial_resource" to videoRes,
                "step" to position,
                "des" to pageDescriptions[position]
            )
            return fragment
        }

        override fun getItemCount(): Int {
            return this.pageImages.size
        }

    }

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Plain field, so it is reset whenever a new activity instance is created.
     */
    private var adShown = false

    private val pageListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The timer is started only the first time the last page is reached
                if (position == 3) {
                    if (!adShown) {
                        // The timer runs in lifecycleScope, so it stops with the activity; each
                        // tick's value is handed to holdTutorialPage, and restoreTutorialPage runs
                        // in a new coroutine when it finishes.
                        IntervalTimer()
                            .start(
                                lifecycleScope,
                                2000,
                                1000,
                                onIntervalCallback = { holdTutorialPage(this@ScanTutorialActivity, it) },
                                onFinishCallback = { lifecycleScope.launch { restoreTutorialPage(this@ScanTutorialActivity) } }
                            )
                        // Set after starting so that swiping away and back to the last page does
                        // not start a second timer.
                        adShown = true
                    }
                }
                with(binding) {
                    // Positions 0–2 read "Next" and the last page reads "Got it!".
                    nextButton.text = if (position < 3) "Next" else "Got it!"
                    // Exactly one container is visible; position 1, for example, shows only
                    // adContainer1.
                    adContainer.isVisible = (position == 0)
                    adContainer1.isVisible = (position == 1)
                    adContainer2.isVisible = (position == 2)
                    adContainer3.isVisible = (position == 3)
                }
            }
        }
}
