package io.test.android.settings

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import io.test.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Personal settings: the settings' personal data page (its value picker for the gender) and the
// languages (add one through the add-language page and its picker, after the empty-field error; remove one).
@RunWith(RobolectricTestRunner::class)
class PersonalSettingsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Shared entry for both tests. Waiting for a name from the seeded profile ensures the page has
     * loaded its data before any tap.
     */
    private fun openPersonalData() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.personalDataView).performClick()
        assertEquals(R.id.personalSettingsFragment, nav.currentDestination?.id)
        rule.waitForText("Ada")
    }

    @Test
    fun picksTheGenderFromItsValues() {
        openPersonalData()
        rule.onNodeWithText("Select your gender").performClick()
        rule.waitForText("Female")
        rule.onNodeWithText("Female").performClick()
        // The picker's own "Female" stands until it closes; the page shows the value once it has reloaded the saved data.
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Select gender")).fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Female")
        assertEquals("Female", (standIn.server.table("personal_data")["u1"] as Map<*, *>).let {
            ((it["personal_details"] as Map<*, *>)["gender"] as Map<*, *>)["value"]
        })
    }

    @Test
    fun addsAndRemovesLanguages() {
        openPersonalData()
        // The add-language row lies below the visible area, so the scrollable container is
        // scrolled to it before the click.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add language"))
        rule.onNodeWithText("Add language").performClick()
        rule.waitForText("Add Language")
        // Tapping Add Language before picking anything must raise the empty-field error instead of
        // saving.
        rule.onNodeWithText("Add Language").performClick()
        rule.waitForText("Empty field")

        pickLanguage("Please select", "German")
        rule.onNodeWithText("Native").performClick()
        rule.onNodeWithText("Add Language").performClick()
        // runCatching turns the scroll's failure, which is thrown while German is not yet listed,
        // into another round of waitUntil.
        rule.waitUntil(5000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("German")) }.isSuccess }
        // The first remove button is expected to remove English, the language present before the
        // test; the next wait confirms that English disappears.
        rule.onAllNodesWithContentDescription("Remove language")[0].performClick()
        rule.waitUntil(5000) { rule.onAllNodes(hasText("English")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf(mapOf("id" to "de", "title" to "German", "caption" to "Native")),
            (((standIn.server.table("personal_data")["u1"] as Map<*, *>)["languages_details"] as Map<*, *>)["languages"] as Map<*, *>)["values"])
    }

    /**
     * Opens the picker from its current label, chooses the language, and waits for the
     * add-language page to show again.
     */
    private fun pickLanguage(current: String, language: String) {
        rule.onNodeWithText(current).performClick()
        rule.waitForText(language)
        rule.onNodeWithText(language).performClick()
        rule.waitForText("Add Language")
    }
}
