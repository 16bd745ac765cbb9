/*
 * Survey dialogs that add nothing to their base classes. Styles 1 and 3 reuse CheckboxSurvey and
 * styles 5 to 7 reuse RadioSurvey, and they differ only in the binding type they pass, so the
 * class that is built decides which layout a style shows.
 */
package survey2

import android.content.Context
import databinding.SurveyBinding1
import databinding.SurveyBinding3
import databinding.SurveyBinding5
import databinding.SurveyBinding6
import databinding.SurveyBinding7
import survey.SurveyConfig

// Survey styles 1 and 3 ask the checkbox survey's questions, styles 5 to 7 the radio survey's, each
// under its own binding.

internal class SurveyDialog1(context: Context, binding: SurveyBinding1, config: SurveyConfig) :
    CheckboxSurvey(context, binding, config)

internal class SurveyDialog3(context: Context, binding: SurveyBinding3, config: SurveyConfig) :
    CheckboxSurvey(context, binding, config)

internal class SurveyDialog5(context: Context, binding: SurveyBinding5, config: SurveyConfig) :
    RadioSurvey(context, binding, config)

internal class SurveyDialog6(context: Context, binding: SurveyBinding6, config: SurveyConfig) :
    RadioSurvey(context, binding, config)

internal class SurveyDialog7(context: Context, binding: SurveyBinding7, config: SurveyConfig) :
    RadioSurvey(context, binding, config)
