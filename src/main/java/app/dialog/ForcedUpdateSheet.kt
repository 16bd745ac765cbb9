/*
 * Non-cancelable bottom sheet that shows the pushed update's version name and runs the supplied
 * listener when the update button is tapped. setupBottomSheet gives the content a white background
 * rounded only at the top. configureBehavior then clears the sheet container's own background so
 * that the rounded shape shows through.
 */
package app.dialog

import android.graphics.Color
import analytics.buildDrawable
import analytics.dpToPx
import app.base.BaseBottomSheetDialog
import app.binding.UpdateDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.master.timewarp.utils.SharePreferenceExt
import com.mycartooncharacter.princess.prince.R

class ForcedUpdateSheet(val listener: () -> Unit) :
    BaseBottomSheetDialog<UpdateDialogBinding>(R.layout.bottom_dialog_update_requied) {

    override fun setupBottomSheet() {
        // Back presses and outside taps cannot close it, and nothing here dismisses it, so the
        // sheet stays until the listener acts.
        isCancelable = false
        binding.root.background = buildDrawable {
            properties.topLeftRadius = 16.dpToPx
            properties.topRightRadius = 16.dpToPx
            properties.bottomRightRadius = 0.dpToPx
            properties.bottomLeftRadius = 0.dpToPx
            properties.solidColor = Color.WHITE
        }
        SharePreferenceExt.getPushUpdate().let {
            binding.tvVersion.text = it.versionName
            binding.btnUpdate.setOnClickListener { listener() }
        }
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        bottomSheet.background = null
    }

}
