/*
 * Runs onboarding as a queue of fragments shown one at a time in a single container. onCreate
 * fills the queue with the language page and the tutorial page, plus the permission page only when
 * remote config is initialized, then shows the first page. Each later call to showNextPage takes
 * the next fragment. Once the queue is empty, it records that onboarding was passed, opens the
 * premium screen and closes itself.
 */
package com.master.timewarp.view.onboarding

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.base.BaseBindingActivity
import app.binding.FragmentHostBinding
import app.language.ChooseLanguageFragment
import app.onboarding.PermissionRequestFragment
import app.onboarding.TutorialFragment
import analytics.AppPrefs
import app.remoteconfig.RemoteConfigManager
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.premium.PremiumActivity
import com.mycartooncharacter.princess.prince.R
import java.util.LinkedList
import java.util.Queue

class OnBoardingActivity : BaseBindingActivity<FragmentHostBinding>() {
    private val firstPage = ChooseLanguageFragment()
    private val secondPage = TutorialFragment()
    private val thirdPage = PermissionRequestFragment()
    private val pages: Queue<Fragment> = LinkedList()

    override fun getLayoutId() = R.layout.activity_on_boarding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the layout draws behind a transparent status bar with dark
        // status icons.
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        pages.run {
            add(firstPage)
            add(secondPage)
            // Without initialized remote config the queue holds two pages, so the permission page
            // is skipped.
            if (RemoteConfigManager.isInitialized) {
                add(thirdPage)
            }
        }
        showNextPage()
    }

    fun showNextPage() {
        // poll returns null on an empty queue rather than throwing, which leads to the finishing
        // branch below.
        val nextPage = pages.poll()
        nextPage?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // replace removes the current page, so only one onboarding fragment is attached at a
            // time.
            fragmentTransaction.replace(binding.fragmentContainer.id, it, null)
            fragmentTransaction.commit()
        } ?: run {
            AppPrefs.preferences.edit {
                putBoolean("pass_on_boarding", true)
            }
            // Increments the stored counter, for example from 0 to 1.
            SharePreferenceExt.setOpenAppCountAfterPassOnboard(SharePreferenceExt.getOpenAppCountAfterPassOnboard() + 1)
            // Passes fromSplash as true, so leaving the premium screen goes through the splash-ad
            // path to MainActivity.
            PremiumActivity.Launcher.launch(this, false, true, false)
            finish()
        }
    }
}
