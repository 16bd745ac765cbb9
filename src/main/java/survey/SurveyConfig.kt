/*
 * Holds a survey definition parsed from JSON by Gson: a style number that picks the dialog layout,
 * an on/off status, a survey name, and up to two questions, each with a hint and four options
 * named by question then option number.
 */
package survey

import com.google.gson.annotations.SerializedName

class SurveyConfig {

    /**
     * SurveyDialogManager shows a dialog only for styles 1 to 8, so the default 0 shows none.
     */
    @SerializedName("style")
    val style: Int=0

    @SerializedName("status")
    val status: Boolean=false

    @SerializedName("survey_name")
    val surveyName: String?=null

    @SerializedName("question_1")
    val question1: String?=null

    @SerializedName("hint_answer_1")
    val hintAnswer1: String?=null

    @SerializedName("option_1_1")
    val option11: String?=null

    @SerializedName("option_1_2")
    val option12: String?=null

    @SerializedName("option_1_3")
    val option13: String?=null

    @SerializedName("option_1_4")
    val option14: String?=null

    @SerializedName("question_2")
    val question2: String?=null

    @SerializedName("hint_answer_2")
    val hintAnswer2: String?=null

    @SerializedName("option_2_1")
    val option21: String?=null

    @SerializedName("option_2_2")
    val option22: String?=null

    @SerializedName("option_2_3")
    val option23: String?=null

    @SerializedName("option_2_4")
    val option24: String?=null

}
