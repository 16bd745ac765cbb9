/*
 * Presents a two-question single-choice survey in a dialog, and onCreate fills three radio options
 * per question from SurveyConfig. canSubmit requires a selection in both radio groups. It then
 * logs both question texts and the labels of the selected buttons as a "prox_survey" event and
 * returns true. onSubmit logs an event that carries only the event type and survey name.
 */
package survey2

import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import databinding.RadioSurveyBinding
import app.analytics.FirebaseAnalyticsHolder
import survey.SurveyConfig

internal open class RadioSurvey(
        context: Context,
        private val binding: RadioSurveyBinding,
        private val config: SurveyConfig
) : SurveyDialog(context, binding.root) {

    override fun canSubmit(): Boolean {
        // checkedRadioButtonId is -1 when a group has no selection, so leaving either question
        // unanswered returns false without logging anything.
        if (
            binding.radioGroup1.checkedRadioButtonId != -1 &&
            binding.radioGroup2.checkedRadioButtonId != -1
        ) {
            val params = Bundle().apply {
                putString("event_type", "click_submit")
                putString("survey_name", config.surveyName)
                putString("question_1", binding.txtQuestion1.text.toString())
                // The selected button is looked up by its id through the dialog's findViewById, so
                // the cast to RadioButton requires the checked id to belong to a RadioButton view.
                putString(
                    "answer_1",
                    findViewById<RadioButton>(binding.radioGroup1.checkedRadioButtonId).text.toString()
                )
                putString("question_2", binding.txtQuestion2.text.toString())
                putString(
                    "answer_2",
                    findViewById<RadioButton>(binding.radioGroup2.checkedRadioButtonId).text.toString()
                )
            }
            FirebaseAnalyticsHolder.getAnalytics().logEvent("prox_survey", params)
            return true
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.txtQuestion1.text = config.question1
        binding.radioOption11.text = config.option11
        binding.radioOption12.text = config.option12
        binding.radioOption13.text = config.option13
        binding.txtQuestion2.text = config.question2
        binding.radioOption21.text = config.option21
        binding.radioOption22.text = config.option22
        binding.radioOption23.text = config.option23
    }
}
