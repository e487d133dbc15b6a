/*
 * Opens the cycle tab through openCycleTab and checks it with an empty Compose rule, which finds
 * the Compose content of whatever activity is running. Compose assertions and scenario.onActivity
 * alternate on that same screen. Cycle tc1's feedback form is seeded from tc2's entry. Before the
 * form's result is delivered, the entry is filled with answers, so the content read after that
 * result shows given feedback.
 */
package io.test.android.cycle

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.test.android.cyclelists.openCycleTab
import io.test.android.feedback.test.ProvideTestFeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// The feedback details tab of a cycle that takes feedback: none given yet, it offers the feedback form; once the form
// returns "submitted", it reloads the given feedback from the stand-in and shows it.
@RunWith(RobolectricTestRunner::class)
class FeedbackTabTest {
    /**
     * The rule starts no activity of its own; openCycleTab launches the screen, and the rule only
     * reads it.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun offersTheFormThenShowsTheGivenFeedback() {
        val forms = standIn.table("test_feedback_forms")
        // tc1 gets tc2's form entry, so the tab has questions to offer for the cycle it opens.
        forms["tc1"] = forms["tc2"]
        // Marks the invitation's cycle as allowing tester feedback, the case this test covers.
        standIn.invitationCycle("ti1")["tester_feedback_allowed"] = true
        standIn.openCycleTab(7).use { scenario ->
            rule.onNodeWithText("Tell us about this test").assertExists()
            rule.onNodeWithText("Give feedback").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(ProvideTestFeedbackActivity::class.java.name, started.component!!.className)
                // The form entry is rewritten inside onActivity, before receiveResult, so it is in
                // place when the screen next reads the form.
                val form = forms["tc1"] as MutableMap<String, Any?>
                form["id"] = "feedback-tc1"
                // Each question gets an answer with rating 4 and the text "Clear enough"; that
                // text is what appears after the result.
                form["questions"] = (form["questions"] as List<Map<String, Any?>>).map { it + ("answer" to mapOf("rating" to 4, "answer" to "Clear enough")) }
                // Delivers RESULT_OK with the extra set to 1, as if the form had returned, without
                // running ProvideTestFeedbackActivity.
                shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("key_test_feedback_provided_successfully", 1))
            }
            rule.onNodeWithText("Clear enough").assertExists()
            rule.onNodeWithText("Edit feedback").assertExists()
        }
    }
}
