/*
 * Show listener that finds the dialog's design_bottom_sheet view when the dialog appears. It
 * stores that view in the owner's bottomSheet and hands its BottomSheetBehavior to
 * configureBehavior.
 */
package app.base

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mycartooncharacter.princess.prince.R

class BottomSheetShowListener(private val owner: BaseBottomSheetDialog<*>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        owner.apply {
            // The !! throws if the dialog layout has no view with this id.
            bottomSheet = mDialog.findViewById<View>(R.id.design_bottom_sheet)!!
            bottomSheet.let { sheet ->
                val behavior = BottomSheetBehavior.from<View>(sheet)
                configureBehavior(behavior)
            }
        }
    }
}
