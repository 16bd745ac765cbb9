/*
 * Presents a two-question survey in a dialog: four checkboxes for the first question and a
 * free-text answer for the second, with all question and option texts taken from SurveyConfig.
 * canSubmit also records the answers: when at least one box is checked and the text answer is
 * non-blank, it sends them as a "prox_survey" event and returns true. onSubmit sends a separate
 * "prox_survey" event that carries only the event type and survey name.
 */
package survey2

import android.content.Context
import android.os.Bundle
import databinding.CheckboxSurveyBinding
import app.analytics.FirebaseAnalyticsHolder
import survey.SurveyConfig

internal open class CheckboxSurvey(
    context: Context,
    private val binding: CheckboxSurveyBinding,
    private val config: SurveyConfig
) : SurveyDialog(context, binding.root) {

    override fun canSubmit(): Boolean {
        // Both conditions must hold; nothing is logged when false is returned. A text answer made
        // only of whitespace blocks submission even when boxes are checked.
        if (
            binding.checkBox1.isChecked ||
            binding.checkBox2.isChecked ||
            binding.checkBox3.isChecked ||
            binding.checkBox4.isChecked
        ) {
            if (binding.txtAnswer2.text.trim().isNotEmpty()) {
                // Joins the checked boxes' labels in box order. Boxes 1 to 3 each append ", "
                // after their label and box 4 does not, so checking boxes labelled A and D gives
                // "A, D".
                var ans1 = ""
                if (binding.checkBox1.isChecked) ans1 = "$ans1${binding.checkBox1.text}, "
                if (binding.checkBox2.isChecked) ans1 = "$ans1${binding.checkBox2.text}, "
                if (binding.checkBox3.isChecked) ans1 = "$ans1${binding.checkBox3.text}, "
                if (binding.checkBox4.isChecked) ans1 = "$ans1${binding.checkBox4.text}"
                val params = Bundle().apply {
                    putString("event_type", "click_submit")
                    putString("survey_name", config.surveyName)
                    putString("question_1", binding.txtQuestion1.text.toString())
                    putString("answer_1", ans1)
                    putString("question_2", binding.txtQuestion2.text.toString())
                    putString("answer_2", binding.txtAnswer2.text.trim().toString())
                }
                FirebaseAnalyticsHolder.getAnalytics().logEvent("prox_survey", params)
                return true
            }
        }
        return false
    }

    // Logs a cancel event for this survey.
    override fun onSubmit() {
        val params = Bundle().apply {
            putString("event_type", "click_cancel")
            putString("survey_name", config.surveyName)
        }
        FirebaseAnalyticsHolder.getAnalytics().logEvent("prox_survey", params)
    }

    /**
     * Copies the config strings into the bound views on each creation. The text field receives
     * only a hint, so it starts empty until the user types.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.txtQuestion1.text = config.question1
        binding.checkBox1.text = config.option11
        binding.checkBox2.text = config.option12
        binding.checkBox3.text = config.option13
        binding.checkBox4.text = config.option14
        binding.txtQuestion2.text = config.question2
        binding.txtAnswer2.hint = config.hintAnswer2
    }
}
