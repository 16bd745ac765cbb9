/*
 * Hosts the home screen and routes MainViewModel's navigation events to a HomeSideEffectHandler.
 * setupViews does the startup work: hiding the navigation bar, asking for a rating on some
 * launches, showing an update prompt and preloading a native ad. When a screen started with
 * request code 101 returns, it posts InputMode.UpState on EventBus. Back presses go to enabled
 * callbacks first. Otherwise they show the rating prompt and finish.
 */
package com.master.timewarp.view.main

import ads.ScanTutorialNativeAdsLoader
import analytics.logDebug
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import app.base.BaseLoadRewardActivity
import app.binding.FrameContainerBinding
import app.dialog.showRatingIfNeeded
import app.ui.actions.initData
import com.master.timewarp.utils.SharePreferenceExt.getOpenAppCount
import com.mycartooncharacter.princess.prince.R
import com.brinedor.update.UpdateUtils
import events.InputMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainActivity :
    BaseLoadRewardActivity<FrameContainerBinding>() {
    val viewModel: MainViewModel by viewModels()

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    public override fun getLayoutId(): Int = R.layout.activity_main

    public override fun setupAds() {
        // initData runs on the IO dispatcher in viewModelScope, so the work is tied to the view
        // model's lifetime, not the activity's.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            initData()
        }
    }

    override fun setupViews() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.navigationBars())
        }

        // The prompt appears on even, nonzero open counts: a count of 4 shows it, while 3 or 0 do
        // not.
        if (getOpenAppCount() % 2 == 0 && getOpenAppCount() != 0) {
            showRatingIfNeeded {
            }
        }

        UpdateUtils.show(
            this,
            20,
            R.mipmap.ic_launcher,
            getString(R.string.app_name),
            false,
            null
        )

        ScanTutorialNativeAdsLoader.load(activity = this)
    }

    override fun setupListeners() {
    }

    override fun onBackPressed() {
        // super.onBackPressed hands the press to the enabled callbacks.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            // The activity finishes only from inside the rating callback.
            showRatingIfNeeded {
                finish()
            }
        }
    }

    override fun addObserver() {
        super.addObserver()
        viewModel.navigationEvents.observe(this) { event ->
            event?.claimAndRun(null, HomeSideEffectHandler(activity = this@MainActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logDebug("onActivityResult, requestCode = $requestCode, resultCode = $resultCode")

        // 101 is the request code HomeSideEffectHandler uses for every launch, so any of those
        // screens returning triggers the post.
        if (requestCode == 101) {
            EventBus.getDefault().post(InputMode.UpState)
        }
    }
}
