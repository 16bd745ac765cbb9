/*
 * Forwards the survey config key and show requests to the shared instance from
 * SurveyDialogManager.Singleton. Both showSurveyIfNecessary overloads make the same showIfEnabled
 * call with only the activity.
 */
package com.brinedor.survey

import android.app.Activity
import androidx.annotation.Keep
import survey.SurveyDialogManager

@Keep
object SurveyUtils {
    @JvmStatic
    fun getInstance(): SurveyUtils = this

    @JvmStatic
    fun setKeyConfig(keyConfig: String) {
        SurveyDialogManager.Singleton.getInstance().configKey = keyConfig
    }

    @JvmStatic
    fun showSurveyIfNecessary(activity: Activity, overrideConfig: Boolean) {
        SurveyDialogManager.Singleton.getInstance().showIfEnabled(activity)
    }

    @JvmStatic
    fun showSurveyIfNecessary(activity: Activity) {
        SurveyDialogManager.Singleton.getInstance().showIfEnabled(activity)
    }
}
