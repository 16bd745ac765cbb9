/*
 * Update sheet that shows the pushed update's version name and up to two description rows taken
 * from its message. Its update button runs the listener, and its close icon dismisses it. Like
 * ForcedUpdateSheet, it rounds only the top corners of a white background and clears the container
 * background in configureBehavior.
 */
package app.dialog

import android.graphics.Color
import android.view.View
import analytics.buildDrawable
import analytics.dpToPx
import app.base.BaseBottomSheetDialog
import app.binding.UpdateBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.master.timewarp.utils.SharePreferenceExt
import com.mycartooncharacter.princess.prince.R

class OptionalUpdateSheet(val listener: () -> Unit) :
    BaseBottomSheetDialog<UpdateBaseBinding>(R.layout.bottom_dialog_update_norequied) {

    override fun setupContent() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnUpdate.setOnClickListener {
            listener()
        }
    }

    override fun setupBottomSheet() {
        // Only the close icon dismisses it; back presses and outside taps do not.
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
            // The message's lines fill the two description rows.
            val message = it.message.orEmpty().lines().getOrNull(0)
            binding.tvDesUpdate1.text = message
            binding.llDesUpdate1.visibility =
                if (message.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            // getOrNull gives null for a one-line message, which hides the second row.
            val message2 = it.message.orEmpty().lines().getOrNull(1)
            binding.tvDesUpdate2.text = message2
            binding.llDesUpdate2.visibility =
                if (message2.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            binding.tvDesUpdate2.text = it.message.orEmpty().lines().getOrNull(1)
        }
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        bottomSheet.background = null
    }
}
