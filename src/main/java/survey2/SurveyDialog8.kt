package survey2

import android.content.Context
import android.os.Bundle
import databinding.OtherOptionBinding
import survey.SurveyConfig

/**
 * Survey style 8: the radio survey whose second question also offers "Other"; choosing it shows a
 * field, and the text written there is the answer sent.
 */
internal class SurveyDialog8(
    context: Context,
    val binding: OtherOptionBinding,
    config: SurveyConfig
) : RadioSurvey(context, binding, config) {

    override fun canSubmit(): Boolean {
        if (binding.otherRadio.isChecked) {
            if (binding.otherAnswer.text.isBlank()) return false
            binding.otherRadio.text = binding.otherAnswer.text.trim()
        }
        return super.canSubmit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.radioGroup2.setOnCheckedChangeListener(OtherOptionToggleListener(this))
    }
}
