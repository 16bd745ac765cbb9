/*
 * Shows the forced-update dialog as a DialogFragment that wraps an AlertDialog with a custom
 * layout. The two-argument constructor sets the icon, title and layout id. onSaveInstanceState
 * stores those and onCreate restores them, because the framework recreates the fragment through
 * the empty constructor. onCreateDialog inflates the view and keeps the version, title and message
 * views, which onResume fills from config. config isn't saved, so after recreation those views
 * show whatever the layout holds.
 */
package app.update

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.mycartooncharacter.princess.prince.R

import app.ui.ActionClickListener2

class UpdateDialog() : DialogFragment() {
    /**
     * Stays 0 unless the two-argument constructor or a restored state sets it.
     */
    private var layoutId = 0
    private var versionNameView: TextView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var iconAppId: Int = 0
    private var appTitle: String? = null
    var config: UpdateConfig? = null
    /**
     * Time in milliseconds of the last first key press, read and written by BackPressExitListener.
     */
    var lastBackPressTime: Long = 0

    override fun dismiss() {
        // Calls through only while the fragment is attached to an activity.
        if (isAdded) {
            super.dismiss()
        }
    }

    constructor(iconAppId: Int, appTitle: String?) : this() {
        this.iconAppId = iconAppId
        this.appTitle = appTitle
        layoutId = R.layout.dialog_update
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            appTitle = savedInstanceState.getString("app_title")
            iconAppId = savedInstanceState.getInt("icon_app_id")
            layoutId = savedInstanceState.getInt("layout_id")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val dialogView: View = inflater.inflate(layoutId, null)
        // An id of 0 means no icon was given, so the layout's own background stays.
        if (iconAppId != 0) {
            dialogView.findViewById<View>(R.id.ud_icon).setBackgroundResource(iconAppId)
        }
        if (appTitle != null) {
            (dialogView.findViewById<View>(R.id.ud_app_title) as TextView).setText(appTitle)
        }
        versionNameView = dialogView.findViewById(R.id.ud_version_name)
        titleView = dialogView.findViewById(R.id.ud_title)
        messageView = dialogView.findViewById(R.id.ud_message)
        (dialogView.findViewById<View>(R.id.ud_update)).setOnClickListener(
            ActionClickListener2(this,  3)
        )
        builder.setView(dialogView)

        val dialog = builder.create()
        // The key listener consumes all keys, and with outside taps disabled, the dialog has no
        // way to close from either.
        dialog.setOnKeyListener(BackPressExitListener(this))
        dialog.setCanceledOnTouchOutside(false)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature throws once content has been set, so a failure here is printed and
            // the dialog is still returned.
            try {
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The views exist by now because onCreateDialog runs before onResume; without a config
        // they keep their layout text.
        if (config != null) {
            val config = config
            versionNameView!!.text = config!!.versionName
            titleView!!.text = config.title
            messageView!!.text = config.message
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys that onCreate reads back.
        outState.putInt("icon_app_id", iconAppId)
        outState.putString("app_title", appTitle)
        outState.putInt("layout_id", layoutId)
    }

    companion object {
        val defaultFlag = 0
    }
}
