/*
 * Tests the survey helper against Remote Config defaults rebuilt before each test: nine keys,
 * survey_0 to survey_8, where survey_0 is off and each other key's style equals its number. show
 * builds a fresh activity, points SurveyUtils at one key and returns the one dialog that call
 * showed. Tests fill each style's form, submit, and read the analytics log lines for the survey
 * event. Other tests check that an incomplete form shows a toast and logs nothing, and that a
 * switched-off survey shows nothing.
 */
package com.brinedor.survey

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mycartooncharacter.princess.prince.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The survey helper: Remote Config names the survey, its style picks the dialog, answers go to analytics. */
@RunWith(RobolectricTestRunner::class)
class SurveyUtilsTest {
    @Before
    fun surveysOfEachStyle() {
        // Each entry holds two questions, with four options for the first and three for the
        // second.
        val file = File.createTempFile("remote_config", ".json")
        // For style 0, status is false and the style is raised to 1 by maxOf; styles 1 to 8 have
        // status true and their own number as style.
        file.writeText((0..8).joinToString(",", "{", "}") { style ->
            """"survey_$style": {"status": ${style > 0}, "style": ${maxOf(style, 1)}, "survey_name": "survey $style",
            "question_1": "Which do you use?", "option_1_1": "A", "option_1_2": "B", "option_1_3": "C", "option_1_4": "D",
            "question_2": "What is missing?", "option_2_1": "X", "option_2_2": "Y", "option_2_3": "Z"}"""
        })
        // The property points Remote Config's defaults at this file only for this fetch and is
        // cleared in finally, even if the fetch throws.
        System.setProperty("remote.config.defaults", file.path)
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        } finally {
            System.clearProperty("remote.config.defaults")
        }
    }

    private fun show(key: String): Dialog? {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Counting first lets drop(shown) isolate this call's dialogs; singleOrNull gives null
        // when none, or more than one, appeared.
        val shown = ShadowDialog.getShownDialogs().size
        SurveyUtils.setKeyConfig(key)
        SurveyUtils.showSurveyIfNecessary(activity)
        return ShadowDialog.getShownDialogs().drop(shown).singleOrNull()
    }

    /**
     * Keeps only the analytics log messages that mention the survey event.
     */
    private fun surveyEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { "prox_survey" in it }

    @Test
    fun eachStyleShowsItsDialogAndSubmittingLogsTheAnswers() {
        // Styles 2 and 4 use named dialog classes; every other style's class is SurveyDialog
        // followed by its number.
        val dialogs = mapOf(2 to "CheckboxSurvey", 4 to "RadioSurvey")
        for (style in 1..8) {
            val dialog = show("survey_$style")!!
            assertEquals(dialogs[style] ?: "SurveyDialog$style", dialog.javaClass.simpleName)
            // Styles 1 to 3 take checkboxes and free text: boxes 2 and 4 give "B, D", and the
            // typed answer is trimmed.
            val answers = if (style in 1..3) {
                dialog.findViewById<View>(R.id.check_box_2).performClick()
                dialog.findViewById<View>(R.id.check_box_4).performClick()
                dialog.findViewById<EditText>(R.id.txt_answer_2).setText(" More effects ")
                listOf("answer_1=B, D", "answer_2=More effects")
            } else {
                // The other styles take radio buttons; the asserted answers show this button picks
                // B for question 1.
                dialog.findViewById<View>(R.id.radio_option_12).performClick()
                if (style == 8) {
                    // Style 8 offers an "other" choice, which reveals a text field; its text
                    // becomes the second answer.
                    dialog.findViewById<View>(R.id.other_radio).performClick()
                    assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.other_answer).visibility)
                    dialog.findViewById<EditText>(R.id.other_answer).setText("Music")
                    listOf("answer_1=B", "answer_2=Music")
                } else {
                    dialog.findViewById<View>(R.id.radio_option_23).performClick()
                    listOf("answer_1=B", "answer_2=Z")
                }
            }
            // Clearing the log makes surveyEvents() see only what this submit logs.
            ShadowLog.clear()
            dialog.findViewById<View>(R.id.btn_submit).performClick()
            // A loading view shows right after submitting; one second later the submitted layout
            // replaces the main one.
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.loading_view).visibility)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_submitted).visibility)
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_main).visibility)
            // One event, the submit; no cancel is logged beside it.
            val submitted = surveyEvents().single()
            // Every answer, the event type, the survey name and the first question must appear in
            // that single event's message.
            for (part in answers + "event_type=click_submit" + "survey_name=survey $style" + "question_1=Which do you use?")
                assertTrue("$style: $submitted", part in submitted)
        }
    }

    @Test
    fun anIncompleteFormIsNotSentAndNotNowCloses() {
        val dialog = show("survey_2")!!
        // Ticking only one box and typing nothing leaves the form incomplete.
        dialog.findViewById<View>(R.id.check_box_1).performClick()
        ShadowLog.clear()
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Please complete the information and then click the \"Submit\" button.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_submitted).visibility)
        // The incomplete submit logs no survey event and the submitted layout stays hidden.
        assertTrue(surveyEvents().isEmpty())

        dialog.findViewById<View>(R.id.btn_not_now).performClick()
        // Not now closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSurveyTurnedOffShowsNothing() {
        // status false for survey_0 means no dialog is shown at all.
        assertEquals(null, show("survey_0"))
    }
}
