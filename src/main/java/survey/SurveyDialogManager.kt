/*
 * Reads a survey definition as a JSON string from Firebase Remote Config, parses it into a
 * SurveyConfig and, when its status is true, shows one of eight dialog types chosen by its style.
 * Callers get one shared manager from getInstance and call showIfEnabled with an activity, whose
 * layout inflater builds the dialog's binding. configKey may be changed before that call to read a
 * different Remote Config key.
 */
package survey

import databinding.CheckboxSurveyBinding
import databinding.OtherOptionBinding
import databinding.RadioSurveyBinding
import databinding.SurveyBinding1
import databinding.SurveyBinding3
import databinding.SurveyBinding5
import databinding.SurveyBinding6
import databinding.SurveyBinding7

import android.app.Activity

import com.google.gson.Gson

import survey2.CheckboxSurvey
import survey2.RadioSurvey
import survey2.SurveyDialog1
import survey2.SurveyDialog3
import survey2.SurveyDialog5
import survey2.SurveyDialog6
import survey2.SurveyDialog7
import survey2.SurveyDialog8

import com.brinedor.remoteconfig.RemoteConfigUtils

class SurveyDialogManager {

    /**
     * Remote Config key whose string value is the survey JSON; because it is a var on the shared
     * instance, a change here affects every later caller.
     */
    var configKey: String = "config_survey"

    companion object Singleton {
        private var instance: SurveyDialogManager? = null

        /**
         * The outer null check skips the lock once the manager exists, and the inner one stops two
         * threads that both saw null from each creating a manager.
         */
        fun getInstance(): SurveyDialogManager {
            if (instance == null) {
                synchronized(SurveyDialogManager::class.java) {
                    if (instance == null) {
                        instance = SurveyDialogManager()
                    }
                }
            }
            return instance!!
        }

        // Picks the dialog layout from the configured survey style; unknown styles show nothing
        private fun showDialog(activity: Activity, config: SurveyConfig) {
            // Each case inflates its own binding and passes it with the config to the matching
            // dialog, so style 4 shows a RadioSurvey.
            when (config.style) {
                1 -> {
                    val binding = SurveyBinding1.inflate(activity.layoutInflater)
                    SurveyDialog1(activity, binding, config).show()

                }
                2 -> {
                    val binding = CheckboxSurveyBinding.inflate(activity.layoutInflater)
                    CheckboxSurvey(activity, binding,config).show()
                }
                3 -> {
                    val binding = SurveyBinding3.inflate(activity.layoutInflater)
                    SurveyDialog3(activity, binding,config).show()
                }
                4 -> {
                    val binding = RadioSurveyBinding.inflate(activity.layoutInflater)
                    RadioSurvey(activity, binding,config).show()
                }
                5 -> {
                    val binding = SurveyBinding5.inflate(activity.layoutInflater)
                    SurveyDialog5(activity, binding,config).show()
                }
                6 -> {
                    val binding = SurveyBinding6.inflate(activity.layoutInflater)
                    SurveyDialog6(activity, binding,config).show()
                }
                7 -> {
                    val binding = SurveyBinding7.inflate(activity.layoutInflater)
                    SurveyDialog7(activity, binding,config).show()
                }

                8 -> {
                    val binding = OtherOptionBinding.inflate(activity.layoutInflater)
                    SurveyDialog8(activity, binding,config).show()
                }
                else->{}
            }

        }


    }

    /**
     * Any exception while reading, parsing or showing is caught and printed here, so a malformed
     * config never reaches the caller.
     */
    fun showIfEnabled(activity: Activity) {
        try {
            val survey = Gson().fromJson(
                RemoteConfigUtils.getInstance().firebaseRemoteConfig
                    .getString(configKey), SurveyConfig::class.java
            )
            // For example, {"style":2,"status":true} shows a CheckboxSurvey, while the same JSON
            // with status false shows nothing.
            if (survey.status)
                showDialog(activity, survey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
