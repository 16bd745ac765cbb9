/*
 * Dialog shown when no free scans remain. It shares the rounded, black-stroked background and the
 * confirm and dismiss actions of the free-scan dialog. Here the title, action button and icon get
 * three different listener classes, with codes 1, 3 and 3. Confirm dismisses, logs, and then
 * raises the free-use count in LocalData's coroutine scope without waiting for it.
 */
package app.scan

import analytics.buildDrawable
import analytics.dpToPx
import analytics.logDebugWithTag
import analytics.logEvent
import android.graphics.Color
import app.base.BaseBindingDialog
import app.binding.DialogActionsAltBaseBinding
import com.mycartooncharacter.princess.prince.R
import top.defaults.drawabletoolbox.DrawableBuilder
import filter.LocalData
import filter.incrementFreeUseRemaining
import kotlinx.coroutines.launch
import listeners.MenuClickListener
import listeners.OptionClickListener
import app.ui.ActionClickListener2

/**
 * Logs "Uses_Show_Pop_No_Uses" every time the root is bound. "Watch ads" (the title view) adds one free
 * use once the rewarded ad is watched, the action button opens the premium screen, the icon cancels.
 */
class OutOfFreeScanFragment : BaseBindingDialog<DialogActionsAltBaseBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_out_of_free_scan

    override fun bindRoot() {
        binding.root.background = buildDrawable(RoundedBackgroundStyle.DEFAULT)
        // Because this runs inside bindRoot, the event is logged again each time the root is
        // rebound.
        logEvent("Uses_Show_Pop_No_Uses")
    }

    override fun setupClicks() {
        binding.apply {
            titleView.setOnClickListener(ActionClickListener2(this@OutOfFreeScanFragment, 1))
            actionButton.setOnClickListener(MenuClickListener(this@OutOfFreeScanFragment, 3))
            iconView.setOnClickListener(OptionClickListener(this@OutOfFreeScanFragment, 3))
        }
    }

    class RoundedBackgroundStyle : (DrawableBuilder) -> Unit {
        override fun invoke(builder: DrawableBuilder) {
            with(builder) {
                // Corners are rounded to 16 dp.
                cornerRadius(16.dpToPx)
                properties.strokeColor = Color.BLACK
            }
        }

        companion object {
            /**
             * One shared instance serves every background build.
             */
            val DEFAULT = RoundedBackgroundStyle()
        }
    }

    class OutOfFreeScanConfirm(val viewModel: OutOfFreeScanFragment) : () -> Unit {
        override fun invoke() {
            // The dialog closes before the increment is launched, so the dismissal does not depend
            // on the save succeeding.
            viewModel.dismiss()
            logDebugWithTag("increaseFreeUseRemaining", "checkfreeuseremaining")
            LocalData.launch { LocalData.incrementFreeUseRemaining() }
        }
    }

    class OutOfFreeScanDismiss(val viewModel: OutOfFreeScanFragment) : () -> Unit {
        override fun invoke() {
            viewModel.dismiss()
        }
    }
}
