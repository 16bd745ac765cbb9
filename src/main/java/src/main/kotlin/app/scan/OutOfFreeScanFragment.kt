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

/**
 * Logs "Uses_Show_Pop_No_Uses" every time the root is bound. Title and icon only dismiss.
 */
class OutOfFreeScanFragment : BaseBindingDialog<DialogActionsAltBaseBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_out_of_free_scan

    override fun bindRoot() {
        // The background has 16 dp rounded corners and a black stroke.
        binding.root.background = buildDrawable(RoundedBackgroundStyle.DEFAULT)
        logEvent("Uses_Show_Pop_No_Uses")
    }

    override fun setupClicks() {
        binding.apply {
            titleView.setOnClickListener { dismiss() }
            actionButton.setOnClickListener {
                // Confirming dismisses the dialog and grants one more free use, the same as the
                // offer dialog.
                OutOfFreeScanConfirm(
                    this@OutOfFreeScanFragment
                ).invoke()
            }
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

    class OutOfFreeScanConfirm(val viewModel: OutOfFreeScanFragment) : () -> Unit {
        override fun invoke() {
            viewModel.dismiss()
            logDebugWithTag("increaseFreeUseRemaining", "checkfreeuseremaining")
            // Launched in LocalData's scope, so the increment continues after this dialog is gone.
            LocalData.launch { LocalData.incrementFreeUseRemaining() }
        }
    }

    class OutOfFreeScanDismiss(val viewModel: OutOfFreeScanFragment) : () -> Unit {
        override fun invoke() {
            viewModel.dismiss()
        }
    }
}
