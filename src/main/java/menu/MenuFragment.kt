/*
 * Settings screen. setupListeners gives each of the six buttons a click listener built from this
 * fragment and a number; BaseFragment is expected to call it once the binding exists.
 */
package menu

import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.binding.SettingsBaseBinding
import app.dialog.ActionClickListener
import app.dialog.FragmentClickListener
import app.ui.actions.CameraClickListener
import app.ui.actions.TopTrendClickListener
import com.master.timewarp.view.setting.SettingViewModel
import com.mycartooncharacter.princess.prince.R
import listeners.PolicyClickListener
import listeners.ShareClickListener

/** The settings menu hosted by SettingActivity; each row goes through the shared click listeners. */
class MenuFragment : BaseFragment<SettingsBaseBinding>() {
    /**
     * Holds the lazy delegate rather than the model itself; reading .value gives the
     * SettingViewModel scoped to the hosting activity.
     */
    val settingViewModel = activityViewModels<SettingViewModel>()

    override fun getLayoutId2(): Int = R.layout.fragment_setting

    override fun setupListeners() {
        binding.btBack.setOnClickListener(ActionClickListener(this, 1))
        binding.btUpgradeToPremium.setOnClickListener(CameraClickListener(this, 2))
        binding.btShareApp.setOnClickListener(ShareClickListener(this, 3))
        binding.btPrivacy.setOnClickListener(PolicyClickListener(this, 3))
        binding.btRateApp.setOnClickListener(TopTrendClickListener(this, 2))
        binding.btLanguage.setOnClickListener(FragmentClickListener(this, 1))
    }
}
