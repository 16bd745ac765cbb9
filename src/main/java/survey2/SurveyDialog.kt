/*
 * Shows a survey dialog that hosts a LinearLayout from the caller inside the inflated
 * DialogSurveyBinding layout. The Not Now button dismisses the dialog. Submit is handed to a
 * SwitchingClickListener built from the dialog, the binding and 1. showSubmitted hides the loading
 * view and the survey content to reveal the submitted view. Subclasses supply onSubmit and
 * canSubmit.
 */
package survey2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import app.trending2.SwitchingClickListener
import databinding.DialogSurveyBinding

abstract class SurveyDialog(context: Context, val container: LinearLayout):
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogSurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The size follows the screen; for example, a 1080x2400 display gives a 972x1920 window.
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.8).toInt()
        window!!.setLayout(width, height)
        // A transparent background removes the default window background behind the inflated
        // layout.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back button and taps outside cannot close it, so only Not Now or a dismiss call from
        // code closes it.
        setCancelable(false)
        // container must not already have a parent, or addView throws IllegalStateException.
        binding.layoutMain.addView(container)
        binding.btnNotNow.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.setOnClickListener(SwitchingClickListener(this, binding, 1))
    }

    // Swap the survey content for the "submitted" view once the answers are accepted
    fun showSubmitted(binding: DialogSurveyBinding) {
        // The dialog stays open and shows the submitted view instead of closing.
        binding.loadingLayout.loadingView.visibility = View.GONE
        binding.layoutMain.visibility = View.GONE
        binding.layoutSubmitted.root.visibility = View.VISIBLE
    }

    abstract fun onSubmit()
    abstract fun canSubmit(): Boolean

    companion object {
        const val STATE_IDLE = 0
    }
}
