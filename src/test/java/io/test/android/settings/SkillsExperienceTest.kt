package io.test.android.settings

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import io.test.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Skills and experience: the settings' experience page shows the tester's fields and employments; a
// multi-select field's page searches (a query without matches shows the empty result) and saves the picked values; the
// employment history's add page refuses empty fields, then adds the position picked and the years.
@RunWith(RobolectricTestRunner::class)
class SkillsExperienceTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun openExperience() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.skillsAndExperienceView).performClick()
        assertEquals(R.id.experienceSettingsFragment, nav.currentDestination?.id)
        rule.waitForText("QA engineer at Acme")
    }

    @Test
    fun aFieldPageSearchesAndSavesTheSelection() {
        openExperience()
        rule.onNodeWithText("Functional testing").performClick()

        rule.waitForText("Usability testing")
        // onNode(hasSetTextAction()) needs exactly one text field on the page. waitForText then
        // steps the main looper clock so the query debounce elapses.
        rule.onNode(hasSetTextAction()).performTextReplacement("zzz")
        rule.waitForText("No search results found for filter")
        rule.onNode(hasSetTextAction()).performTextReplacement("usab")
        rule.waitForText("Usability testing")
        rule.onNodeWithText("Usability testing").performClick()
        rule.onNodeWithText("Done").performClick()
        // The summary lists the previously saved value first, then the new one, joined by a comma.
        rule.waitForText("Functional testing, Usability testing")
    }

    @Test
    fun addEmploymentRefusesEmptyFieldsThenAddsThePosition() {
        openExperience()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add employment history"))
        rule.onNodeWithText("Add employment history").performClick()
        rule.waitForText("Add employment")

        // Request count before the empty save; it must be unchanged afterwards, which shows
        // validation stopped the save before any request.
        val sent = standIn.server.requests.size
        rule.onNodeWithText("Save changes").performClick()
        rule.waitForText("Empty field")
        // Two errors, one for each empty field: the position picker and the years field.
        assertEquals(2, rule.onAllNodesWithText("Empty field").fetchSemanticsNodes().size)
        assertEquals(sent, standIn.server.requests.size)

        rule.onNodeWithText("Please select").performClick()
        rule.waitForText("Software developer")
        rule.onNodeWithText("Software developer").performClick()
        rule.waitForText("Add employment")
        rule.onNode(hasSetTextAction()).performTextReplacement("5")
        rule.onNodeWithText("Save changes").performClick()
        rule.waitStepping {  // the page reloads after the save
            runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Software developer")) }.isSuccess
        }
        rule.onNodeWithText("5 years").assertExists()
        assertEquals(listOf("QA engineer at Acme", "Software developer"),
            (standIn.server.table("employment_places")["u1"] as List<*>).map { (it as Map<*, *>)["title"] })
    }
}
