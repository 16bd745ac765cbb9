/*
 * On a dialog button click, closes that dialog and then runs the rating dialog's rated callback if
 * one is set.
 */
package app.dialog

import android.content.DialogInterface

class DismissListener(private val rateDialog: RateDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) { dialog.dismiss(); rateDialog.onRatedCallback?.invoke() }
}
