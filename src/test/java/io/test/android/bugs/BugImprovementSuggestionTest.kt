/*
 * The test spans two activities. It launches BugReportActivity, captures the intent that the
 * suggestions tab starts, and then launches that intent itself with launchActivityForResult,
 * because Robolectric only records started intents. The bug screen is driven through view and
 * waitFor, and the Compose form through the empty compose rule.
 */
package io.test.android.bugs

import android.app.Activity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.isVisible
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.bugsModule
import io.test.android.R
import io.test.android.bug.suggestion.BugImprovementSuggestionActivity
import io.test.android.confirmations.startConfirmationScreens
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.testcycles.BugReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn

// Improvement suggestion, reached from the bug screen's suggestions tab: the form loads the bug's suggestion
// fields from the stand-in, an empty suggestion is held back with the error shown, a filled one is stored there and the
// form closes with its result.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for the whole form
class BugImprovementSuggestionTest {
    /**
     * createEmptyComposeRule launches nothing itself; it works on the Compose content of the
     * activity that ActivityScenario starts below.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = TesterApiStandIn()

    init {
        startConfirmationScreens(standIn)
        // loadKoinModules needs a started Koin context, so bugsModule is added only after
        // startConfirmationScreens.
        loadKoinModules(bugsModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun suggestsAnImprovementFromTheBugScreen() {
        val bugScreen = BugReportActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1", "b1")
        // The use block yields the captured intent and closes the bug screen before the form
        // opens.
        val form = ActivityScenario.launch<BugReportActivity>(bugScreen).use { scenario ->
            var started: android.content.Intent? = null
            scenario.onActivity { activity ->
                waitFor { activity.view(R.id.suggestionsSelector).isVisible && activity.viewModel.bugData.value != null }
                activity.view(R.id.suggestionsSelector).performClick()
                activity.view(R.id.addItemBtn, inside = R.id.suggestionsView).performClick()
                started = shadowOf(activity).nextStartedActivity
            }
            started!!
        }
        assertEquals(BugImprovementSuggestionActivity::class.java.name, form.component!!.className)
        ActivityScenario.launchActivityForResult<BugImprovementSuggestionActivity>(form).use { scenario ->
            rule.waitUntil(15000) { rule.onAllNodes(hasText("Actual result")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Submit").performClick()
            rule.onNodeWithText("Add at least one suggestion.").assertExists()
            assertTrue(standIn.requests.none { it.method == "POST" && it.path!!.endsWith("/bugs/b1/suggestions") })
            rule.onNodeWithTag("result_description").performTextInput("The app should show an error instead.")
            rule.onNodeWithText("Submit").performClick()
            var finishing = false
            // onActivity returns the scenario, so let hands back the flag read inside it; the wait
            // for isFinishing comes before the result code is read.
            rule.waitUntil(15000) { scenario.onActivity { finishing = it.isFinishing }.let { finishing } }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // standIn keeps a list of suggestions under b1; single requires exactly one, and its
            // comments are searched by key for the typed text.
            val stored = (standIn.table("bug_suggestions")["b1"] as List<*>).single() as Map<*, *>
            val actual = (stored["comments"] as List<*>).map { it as Map<*, *> }.single { it["key"] == "result_description" }
            assertEquals("The app should show an error instead.", actual["content"])
        }
    }
}
