/*
 * One click handler whose kind chooses the behaviour: 0 treats target and binding as the filter
 * row and acts on its fifth button the way the other button listeners do, and any other value
 * treats them as a survey dialog and its binding. In the survey case a submittable form shows the
 * loading view and calls showSubmitted one second later on the main looper; otherwise a toast asks
 * the user to complete the form.
 */
package app.trending2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.binding.ScrollButtonsBinding
import survey2.SurveyDialog
import databinding.DialogSurveyBinding

class SwitchingClickListener(
    private val target: Any,
    private val binding: ViewBinding,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val item = target as FilterSelectorItem
                val b = binding as ScrollButtonsBinding
                item.onGroupClick(b.fifthButton.text.toString())
                item.refreshButtons(b)
            }
            else -> {
                val dialog = target as SurveyDialog
                val b = binding as DialogSurveyBinding
                if (dialog.canSubmit()) {
                    b.loadingLayout.loadingView.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper())
                        .postDelayed({ dialog.showSubmitted(b) }, 1000L)
                } else {
                    Toast.makeText(
                        dialog.context,
                        "Please complete the information and then click the \"Submit\" button.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
