package app.dialog

import android.content.DialogInterface

class DismissListener(private val r: RateDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, w: Int) { d.dismiss(); r.onRatedCallback?.invoke() }
}
