/*
 * Shows trending media in a ViewPager2 whose page list comes from MediaPreviewViewModel. It
 * animates list changes with DiffUtil and keeps the selected page in the view model's
 * currentIndex. Swipes are counted, and at set counts an IdleState is posted to the selection
 * LiveData. The selection observer answers that state with PushToCameraDialog, which can lead
 * through an interstitial to ScanLauncher. The screen also shows a one-time tutorial and loads the
 * interstitial and banner ads it uses.
 */
package com.master.timewarp.view.trending.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import adapters.TrendingDiffCallback
import adapters.TrendingPagerAdapter
import app.base.BaseLoadRewardActivity
import app.binding.PagerBinding
import app.dialogs.PushToCameraDialog
import app.permissions.TrendingTutorialFragment
import app.scan.viewmodel.ScanLauncher
import app.trending.MediaPreviewViewModel
import app.trending.TrendingState
import ads.AdsHelper
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import analytics.AppPrefs
import analytics.OnceGate
import analytics.logEvent
import analytics.startActivity
import counter.SwipeCounter

class PreviewTrendingActivity : BaseLoadRewardActivity<PagerBinding>() {

    private val trendingViewModel by viewModels<MediaPreviewViewModel>()

    private var adapter: TrendingPagerAdapter? = null

    override fun getLayoutId() = R.layout.activity_preview_trending

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            startActivity(PreviewTrendingActivity::class.java) {
                putExtra("media", intent.getParcelableExtra<Parcelable>("media"))
                putExtra("list_media", intent.getParcelableArrayListExtra<Parcelable>("list_media"))
            }
            finish()
        }
    }

    override fun setupToolbar() {
    }

    override fun setupViews() {
        // Swiping is disabled while a video plays and enabled again when it ends, so the user
        // cannot page away mid-playback.
        adapter = TrendingPagerAdapter(list = arrayListOf(),
            onVideoPlaying = {
                binding.pager.isUserInputEnabled = false
            }, onVideoEnd = {
                binding.pager.isUserInputEnabled = true
            }, activity = this)
        binding.pager.adapter = adapter
        // Keeps one page on each side of the current one laid out.
        binding.pager.offscreenPageLimit = 1

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                logEvent("Trending_Swipe")

                // setCurrentItem in the videos observer also triggers onPageSelected; since it
                // moves to currentIndex itself, this check stops that from counting as a swipe.
                if (position != trendingViewModel.currentIndex) {
                    trendingViewModel.currentIndex = position
                    // The third swipe, then every fifth one, offers the camera (PushToCameraDialog)
                    // unless the user chose not to see it again.
                    val offerCamera = AppPrefs.preferences.getBoolean("show_push_to_camera_from_trending", true)
                    // Traced: counts 3, 5, 10 and 15 post IdleState, while 4, 6 and 7 do not.
                    // postValue can be called from any thread, and the value reaches observers on
                    // the main thread.
                    if (++SwipeCounter.count == 3) {
                        if (offerCamera) trendingViewModel.selection.postValue(OnceGate(TrendingState.IdleState))
                    } else if (SwipeCounter.count > 3) {
                        if (SwipeCounter.count % 5 == 0) {
                            if (offerCamera) trendingViewModel.selection.postValue(OnceGate(TrendingState.IdleState))
                        }
                    }
                }
            }
        })

        // The flag is cleared right after the tutorial fragment is committed over the content
        // view, so it appears only on the first visit.
        if (AppPrefs.preferences.getBoolean("is_first_trending_show", true)) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, TrendingTutorialFragment()).commit()
            AppPrefs.preferences.edit { putBoolean("is_first_trending_show", false) }
        }
        AdsUtils.loadInterstitialAds(this, "ID_Inter_Home_Trending_Detail")
        AdsUtils.loadInterstitialAds(this, "ID_Inter_Pop_up")

        AdsHelper.loadBannerAds(this, binding.bannerAds, "ID_Collapsible_Trending_Detail")
        binding.pager.keepScreenOn = true
    }

    override fun addObserver() {
        super.addObserver()
        trendingViewModel.videos.observe(this@PreviewTrendingActivity) { list ->
            adapter!!.let { adapter ->
                DiffUtil.calculateDiff(TrendingDiffCallback(adapter, list)).dispatchUpdatesTo(adapter)
                adapter.list = list
                // Restores the saved page without animation after the list changes.
                binding.pager.setCurrentItem(trendingViewModel.currentIndex, false)
            }
        }
        trendingViewModel.selection.observe(this) { gateEvent ->
            gateEvent.claimAndRun(null) { state ->
                if (state == TrendingState.IdleState) {
                    PushToCameraDialog(onToCamera = {
                        AdsHelper.showInterstitialAds(this, "ID_Inter_Pop_up") {
                            ScanLauncher.launch(this)
                        }
                    }).show(supportFragmentManager, null)
                }
            }
        }
    }

    class Placeholder

    override fun setupListeners() {
        // Back simply finishes this activity.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
