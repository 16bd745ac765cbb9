/*
 * Hosts the settings screens in one fragment container. setupViews places MenuFragment first.
 * addObserver subscribes to the view model's state, and each OnceGate event is routed through
 * claimAndRun. ExitEvent closes the activity, and OpenFragmentEvent swaps in
 * ChooseLanguageFragment with animations.
 */
package com.master.timewarp.view.setting

import androidx.activity.viewModels
import analytics.OnceGate
import app.base.BaseBindingActivity
import app.binding.FragmentContainerBaseBinding
import com.mycartooncharacter.princess.prince.R
import menu.MenuFragment
import app.language.ChooseLanguageFragment

class SettingActivity : BaseBindingActivity<FragmentContainerBaseBinding>() {
    private val viewModel by viewModels<SettingViewModel>()

    override fun addObserver() {
        with(viewModel) {
            // The observer is bound to this activity's lifecycle, so events are delivered only
            // while it is started.
            state.observe(this@SettingActivity, this@SettingActivity::onEventTriggered)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun setupViews() {
        val fragment = MenuFragment()
        // Uses replace rather than add, so the container never holds more than one fragment.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, "")
            .commit()
    }

    private fun onEventTriggered(reason: OnceGate<SettingEvent>) {
        // The when runs inside the resultNotNull callback, with null passed as the first argument.
        reason.claimAndRun(null, resultNotNull = { event ->
            when (event) {
                SettingEvent.ExitEvent -> {
                    finish()
                }

                SettingEvent.OpenFragmentEvent ->
                    with(supportFragmentManager) {
                        beginTransaction()
                            .setCustomAnimations(
                                R.anim.anim_enter_default,
                                R.anim.anim_exit_default
                            )
                            .replace(
                                binding.fragmentContainer.id,
                                ChooseLanguageFragment()
                            )
                            .addToBackStack(null)
                            .commit()
                    }
            }

        })
    }


    companion object {
        const val REQUEST_CODE = 0

    }
}
