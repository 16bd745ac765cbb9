/*
 * Turns each HomeSideEffect from the main view model into an action on the hosting MainActivity:
 * launching a screen, showing an update sheet, or showing an interstitial before the scan screen.
 * Every screen launched here uses request code 101. MainActivity.onActivityResult therefore posts
 * InputMode.UpState on EventBus whenever one of them returns. RandomVideoList and NavigateHome do
 * nothing here. MainActivity.addObserver builds a new handler for each event it receives.
 */
package com.master.timewarp.view.main

import ads.AdsHelper
import analytics.startActivityForResult
import android.content.Intent
import app.dialog.ForcedUpdateSheet
import app.dialog.OptionalUpdateSheet
import app.scan.viewmodel.ScanLauncher
import app.ui.action.PutVideoResultExtra
import com.master.timewarp.view.gallery.detail.GalleryDetailActivity
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import com.master.timewarp.view.setting.SettingActivity
import com.master.timewarp.view.trending.detail.PreviewTrendingActivity

/**
 * Implementing the function type lets an instance be passed straight to claimAndRun as the
 * callback.
 */
class HomeSideEffectHandler(private val activity: MainActivity) : (HomeSideEffect) -> Unit {
    override fun invoke(event: HomeSideEffect) {

        // Every HomeSideEffect subtype has a branch, so a new subtype needs a branch added here.
        when (event) {
            is HomeSideEffect.ShowAd -> {
                // When isEnabled is false this branch does nothing, so the scan screen is not
                // launched either.
                if (event.isEnabled) {
                    // The scan is started only from the callback given to showInterstitialAds, not
                    // right after the call.
                    AdsHelper.showInterstitialAds(activity, event.idAds) {
                        ScanLauncher.launch(activity, "home", requestCode = 101)
                    }
                }
            }

            HomeSideEffect.MainEventOpen -> {
                activity.startActivityForResult(
                    requestCode = 101,
                    des = SettingActivity::class.java
                ) {}
            }

            is HomeSideEffect.ShowDialog -> {
                if (event.isForced) {
                    // Both sheets open the store the same way; the only difference is which sheet
                    // is shown, chosen by isForced.
                    ForcedUpdateSheet {
                        MainViewModel.openAppStore(activity)
                    }.show(activity.supportFragmentManager, null)
                } else {
                    OptionalUpdateSheet {
                        MainViewModel.openAppStore(activity)
                    }.show(activity.supportFragmentManager, null)
                }
            }

            is HomeSideEffect.OpenPreview -> {
                run {
                    // The copy puts a separate ArrayList into the intent extra, not the list held
                    // by the event.
                    val listSuggestion =
                        ArrayList(event.list)
                    val intent: Intent =
                        Intent(activity, PreviewTrendingActivity::class.java).apply {
                            // These extra keys are how PreviewTrendingActivity gets the list and
                            // the selected video.
                            putParcelableArrayListExtra("list_media", listSuggestion)
                            putExtra("media", event.video)
                        }
                    activity.startActivityForResult(
                        intent,
                        101
                    )
                }
            }

            is HomeSideEffect.OpenGalleryDetail -> {
                run {
                    activity.startActivityForResult(
                        requestCode = 101,
                        des = GalleryDetailActivity::class.java,
                        function = PutVideoResultExtra(event.video)
                    )
                }
            }

            HomeSideEffect.MainEventPremium -> {
                activity.startActivityForResult(
                    requestCode = 101,
                    des = PremiumActivity::class.java
                ) {}
            }

            HomeSideEffect.TutorialStep -> {
                activity.startActivityForResult(
                    requestCode = 101,
                    des = ScanTutorialActivity::class.java
                ) {

                }

            }

            // Posted on EventBus, not through the navigation events.
            HomeSideEffect.RandomVideoList -> Unit
            // Handled elsewhere or needing no action, so this is a no-op.
            HomeSideEffect.NavigateHome -> Unit
        }
    }
}
