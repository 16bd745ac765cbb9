package app.dialog

import analytics.drawableBuild
import analytics.dpToPx
import app.base.BaseBottomSheetDialog
import app.binding.UpdateDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.master.timewarp.utils.SharePreferenceExt
import com.mycartooncharacter.princess.prince.R

class ForcedUpdateSheet(val listener: () -> Unit) :
    BaseBottomSheetDialog<UpdateDialogBinding>(R.layout.bottom_dialog_update_requied) {

    override fun setupBottomSheet() {
        isCancelable = false
        // DrawableProperties fields keep the library's shrunk names
        binding.root.background = drawableBuild {
            properties.j = 16.dpToPx
            properties.k = 16.dpToPx
            properties.l = 0.dpToPx
            properties.m = 0.dpToPx
            properties.B = -1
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
