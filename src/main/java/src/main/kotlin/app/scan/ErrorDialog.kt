package app.scan

import app.base.BaseBindingDialog
import app.binding.LottieTextBaseBinding
import com.mycartooncharacter.princess.prince.R

/** Tells the user the scan failed. */
class ErrorDialog : BaseBindingDialog<LottieTextBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_failure
}
