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

/**
 * The action button dismisses and adds one free use. The title and the icon only dismiss.
 */
class OnGetFreeScanFragment : BaseBindingDialog<DialogActionsBaseBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_on_get_free_scan

    override fun bindRoot() {
        // The background has 16 dp corners and a black stroke.
        binding.root.background = buildDrawable(RoundedBackgroundStyle.DEFAULT)
    }

    override fun setupClicks() {
        binding.apply {
            titleView.setOnClickListener { dismiss() }
            actionButton.setOnClickListener { OnGetFreeScanConfirm(this@OnGetFreeScanFragment).invoke() }
            iconView.setOnClickListener { dismiss() }
        }
    }

    class RoundedBackgroundStyle : (DrawableBuilder) -> Unit {
        override fun invoke(builder: DrawableBuilder) {
            with(builder) {
                cornerRadius(16.dpToPx)
                properties.strokeColor = Color.parseColor("#000000")
            }
        }

        companion object {
            val DEFAULT = RoundedBackgroundStyle()
        }
    }

    class OnGetFreeScanConfirm(val viewModel: OnGetFreeScanFragment) : () -> Unit {
        override fun invoke() {
            viewModel.dismiss()
            logDebugWithTag("increaseFreeUseRemaining", "checkfreeuseremaining")
            // The increment runs in LocalData's scope, so it proceeds after this dialog is
            // dismissed.
            LocalData.launch { LocalData.incrementFreeUseRemaining() }
        }
    }

    class OnGetFreeScanDismiss(val viewModel: OnGetFreeScanFragment) : () -> Unit {
        override fun invoke() {
            viewModel.dismiss()
        }
    }
}
