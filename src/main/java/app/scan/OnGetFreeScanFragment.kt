/*
 * Dialog offering a free scan. bindRoot gives the root a rounded, black-stroked background, and
 * setupClicks wires the three views to listeners that are passed this dialog and an integer code.
 * The nested function classes are the confirm and dismiss actions. Both close the dialog, and
 * confirm also logs and raises the free-use count in LocalData's coroutine scope.
 */
package app.scan

import analytics.buildDrawable
import analytics.dpToPx
import analytics.logDebugWithTag
import android.graphics.Color
import app.base.BaseBindingDialog
import app.binding.DialogActionsBaseBinding
import com.mycartooncharacter.princess.prince.R
import top.defaults.drawabletoolbox.DrawableBuilder
import filter.LocalData
import filter.incrementFreeUseRemaining
import kotlinx.coroutines.launch
import listeners.ActionClickListener
import listeners.FilterClickListener

/**
 * "Watch ads" (the title view) adds one free use once the rewarded ad is watched, the action button
 * opens the premium screen, and the icon only dismisses.
 */
class OnGetFreeScanFragment : BaseBindingDialog<DialogActionsBaseBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_on_get_free_scan

    override fun bindRoot() {
        binding.root.background = buildDrawable(RoundedBackgroundStyle.DEFAULT)
    }

    override fun setupClicks() {
        binding.apply {
            // The icon below uses the FilterClickListener from the overlay package, not the
            // imported one, though with the same code 2.
            titleView.setOnClickListener(FilterClickListener(this@OnGetFreeScanFragment, 2))
            actionButton.setOnClickListener(ActionClickListener(this@OnGetFreeScanFragment, 3))
            iconView.setOnClickListener(overlay.FilterClickListener(this@OnGetFreeScanFragment, 2))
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

    class OnGetFreeScanConfirm(val viewModel: OnGetFreeScanFragment) : () -> Unit {
        override fun invoke() {
            // The dialog closes first, and the increment is launched asynchronously, so confirm
            // returns without waiting for the count to be saved.
            viewModel.dismiss()
            logDebugWithTag("increaseFreeUseRemaining", "checkfreeuseremaining")
            LocalData.launch { LocalData.incrementFreeUseRemaining() }
        }
    }

    class OnGetFreeScanDismiss(val viewModel: OnGetFreeScanFragment) : () -> Unit {
        override fun invoke() {
            viewModel.dismiss()
        }
    }
}
