/*
 * Launches ProvideTestFeedbackActivity for cycle tc2 for a result and drives its Compose form
 * through the empty rule. It first submits before rating and checks the request log, then taps a
 * star and submits again. Completion is read from three places: the activity finishing, the id
 * written to standIn's tc2 entry in test_feedback_forms, and the result intent.
 */
package io.test.android.cycle

import android.app.Activity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.test.android.feedback.test.ProvideTestFeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tester.standin.TesterApiStandIn

// Provide test feedback: the form loads the cycle's questions from the stand-in; without the required rating
// it can't be submitted; rated, it is submitted and the screen closes with the "submitted" result.
@RunWith(RobolectricTestRunner::class)
class ProvideTestFeedbackTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Test
    fun submitsRatedFeedback() {
        ActivityScenario.launchActivityForResult<ProvideTestFeedbackActivity>(
            ProvideTestFeedbackActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc2")
        ).use { scenario ->
            rule.waitUntil(15000) { rule.onAllNodes(hasText("How clear were the instructions?")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Submit feedback").performClick()
            rule.waitForIdle()
            // After the unrated submit, the request log must hold no path ending in /feedback.
            assertTrue(standIn.requests.none { it.requestUrl!!.encodedPath.endsWith("/feedback") })
            // the fourth of the question's five stars
            rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction()))[3].performClick()
            rule.onNodeWithText("Submit feedback").performClick()
            var finishing = false
            // isFinishing is read inside onActivity, on the main thread; the flag short-circuits
            // once it is true, and let turns onActivity's returned scenario into that flag.
            rule.waitUntil(15000) { finishing || scenario.onActivity { finishing = it.isFinishing }.let { finishing } }
            assertEquals("feedback-tc2", (standIn.table("test_feedback_forms")["tc2"] as Map<*, *>)["id"])
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The default of 0 makes a missing extra fail, just as a wrong value would.
            assertEquals(1, scenario.result.resultData.getIntExtra("key_test_feedback_provided_successfully", 0))
        }
    }
}
