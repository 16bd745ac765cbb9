package androidx.room

import android.view.View
import android.view.ViewGroup
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.main.MainEvent
import com.master.timewarp.view.main.MainViewModel
import com.master.timewarp.view.splash.SplashActivity
import com.brinedor.ads.AdsUtils
import player.FadeViews
import app.splash.LoadSplashAdsAction
import state.UpdateState
import util.Event
import java.util.ArrayList

/** Runs one of several deferred tasks, selected by [c]. */
class c_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {

    override fun run() {
        when (c) {
            0 -> {
                val invalidationTracker = d as InvalidationTracker
                invalidationTracker.onAutoCloseCallback()
            }
            1 -> {
                val fadeViews = d as FadeViews
                val container = fadeViews.container ?: return
                val overflowContainer = fadeViews.overflowContainer ?: return
                val parentView = fadeViews.parentView
                // The available width excludes horizontal padding.
                val maxWidth = parentView.width - parentView.paddingLeft - parentView.paddingRight

                // Every overflow child except the last is moved back. Taking index childCount - 2
                // and inserting at 0 keeps the order: overflow [A, B, M] gives container [A, B,
                // ...] and leaves M.
                while (overflowContainer.childCount > 1) {
                    val overflowIndex = overflowContainer.childCount - 2
                    val overflowView = overflowContainer.getChildAt(overflowIndex)
                    overflowContainer.removeViewAt(overflowIndex)
                    container.addView(overflowView, 0)
                }

                val moreView = fadeViews.moreView
                // The more view is hidden before measuring, so its width only counts once it is
                // shown again.
                moreView?.visibility = ViewGroup.GONE

                var totalWidth = FadeViews.measure(fadeViews.spacing)
                // The container's last child is never counted or moved to overflow. Spacing is
                // measured once.
                val iconCount = container.childCount - 1
                for (i in 0 until iconCount) {
                    totalWidth += FadeViews.measure(container.getChildAt(i))
                }

                // The more view's width is added, then icons are dropped from the front until the
                // row fits. For example, maxWidth 300 with a total of 360 and 50-wide icons
                // removes two, leaving 260.
                if (totalWidth > maxWidth) {
                    if (moreView != null) {
                        moreView.visibility = ViewGroup.VISIBLE
                        totalWidth += FadeViews.measure(moreView)
                    }
                    val overflowViews = ArrayList<View>()
                    for (i in 0 until iconCount) {
                        val childView = container.getChildAt(i)
                        totalWidth -= FadeViews.measure(childView)
                        overflowViews.add(childView)
                        if (totalWidth <= maxWidth) {
                            break
                        }
                    }
                    if (overflowViews.isNotEmpty()) {
                        // Views are taken from index 0 in loop order and inserted before the
                        // overflow's last child, which stays last.
                        container.removeViews(0, overflowViews.size)
                        for (i in overflowViews.indices) {
                            overflowContainer.addView(overflowViews[i], overflowContainer.childCount - 1)
                        }
                    }
                } else {
                    val indicator = fadeViews.indicator
                    // Expansion starts only when the indicator is visible and not already
                    // expanding. Collapse is cancelled first so the two do not run at once.
                    if (indicator != null && indicator.visibility == ViewGroup.VISIBLE && !fadeViews.expandAnimator.isStarted) {
                        fadeViews.collapseAnimator.cancel()
                        fadeViews.expandAnimator.start()
                    }
                }
            }
            2 -> {
                val viewModel = d as MainViewModel
                // The update prompt is posted at most once per process.
                if (!UpdateState.notified) {
                    val update = SharePreferenceExt.getPushUpdate()
                    if (update.status && update.versionCodeRequired.contains(20)) {
                        viewModel.event.postValue(Event(MainEvent.ShowUpdate(update.required)))
                        // The flag is set only after posting, so a config that does not match is
                        // checked again on the next run.
                        UpdateState.notified = true
                    }
                }
            }
            else -> {
                val activity = d as SplashActivity
                AdsUtils.observeLoadAds(activity, LoadSplashAdsAction(activity))
            }
        }
    }
}
