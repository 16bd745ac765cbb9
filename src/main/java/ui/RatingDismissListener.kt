package ui

import android.content.DialogInterface

/** Closes the thanks dialog shown after [fragment] took a rating. */
class RatingDismissListener(private val fragment: ToolsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
