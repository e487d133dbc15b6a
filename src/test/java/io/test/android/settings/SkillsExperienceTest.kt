package io.test.android.settings

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import io.test.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Skills and experience (issue 11): the settings' experience page shows the tester's fields and employments; a
// multi-select field's page searches (a query without matches shows the empty result) and saves the picked values;
// add employment refuses an empty position and years, then adds the position picked on its picker.
@RunWith(RobolectricTestRunner::class)
class SkillsExperienceTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = SettingsStandIn()

    // The Compose clock moves only here (an endless animation left by another screen never lets it idle otherwise).
    @Before
    fun setUp() { rule.mainClock.autoAdvance = false }

    @After
    fun tearDown() {
        rule.mainClock.autoAdvance = true
        standIn.stop()
    }

    // The field page's search waits 500 ms after the last keystroke: the main looper's and Compose's clocks move on while waiting.
    private fun waitForText(text: String) = rule.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.mainClock.advanceTimeBy(100)
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openExperience() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.skillsAndExperienceView).performClick()
        assertEquals(R.id.experienceSettingsFragment, nav.currentDestination?.id)
        waitForText("QA engineer at Acme")
    }

    @Test
    fun aFieldPageSearchesAndSavesTheSelection() {
        openExperience()
        rule.onNodeWithText("Functional testing").performClick()

        waitForText("Usability testing")
        rule.onNode(hasSetTextAction()).performTextReplacement("zzz")
        waitForText("No search results found for filter")
        rule.onNode(hasSetTextAction()).performTextReplacement("usab")
        waitForText("Usability testing")
        rule.onNodeWithText("Usability testing").performClick()
        rule.onNodeWithText("Done").performClick()
        waitForText("Functional testing, Usability testing")
    }

    @Test
    fun addsAnEmploymentAfterTheEmptyFieldErrors() {
        openExperience()
        rule.onNodeWithText("Add employment history").performClick()
        waitForText("Save changes")
        rule.onNodeWithText("Save changes").performClick()
        waitForText("Empty field")
        assertEquals(2, rule.onAllNodesWithText("Empty field").fetchSemanticsNodes().size)

        rule.onNodeWithText("Please select").performClick()
        waitForText("Software developer")
        rule.onNodeWithText("Software developer").performClick()
        waitForText("Save changes")
        rule.onNode(hasSetTextAction()).performTextInput("4")
        rule.onNodeWithText("Save changes").performClick()
        waitForText("4 years")
        rule.onNodeWithText("Software developer").assertExists()
    }
}
