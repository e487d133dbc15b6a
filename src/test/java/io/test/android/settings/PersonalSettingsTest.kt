package io.test.android.settings

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Personal settings (issue 11): the settings' personal data page (J15's value picker for the gender) and the
// languages (add one through the add-language page and its picker, after the empty-field error; remove one).
@RunWith(RobolectricTestRunner::class)
class PersonalSettingsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    // Lets the picker's query debounce (500 ms on the main looper's clock) pass, then waits for the text.
    private fun waitFor(text: String) = rule.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openPersonalData() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.personalDataView).performClick()
        assertEquals(R.id.personalSettingsFragment, nav.currentDestination?.id)
        waitFor("Ada")
    }

    @Test
    fun picksTheGenderFromItsValues() {
        openPersonalData()
        rule.onNodeWithText("Select your gender").performClick()
        waitFor("Female")
        rule.onNodeWithText("Female").performClick()
        waitFor("Female")
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Select gender")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Female").assertExists()
        assertEquals("Female", (standIn.server.table("personal_data")["u1"] as Map<*, *>).let {
            ((it["personal_details"] as Map<*, *>)["gender"] as Map<*, *>)["value"]
        })
    }

    @Test
    fun addsAndRemovesLanguages() {
        openPersonalData()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add language"))
        rule.onNodeWithText("Add language").performClick()
        waitFor("Add Language")
        rule.onNodeWithText("Add Language").performClick()
        waitFor("Empty field")

        pickLanguage("Please select", "German")
        rule.onNodeWithText("Native").performClick()
        rule.onNodeWithText("Add Language").performClick()
        rule.waitUntil(5000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("German")) }.isSuccess }
        rule.onAllNodesWithContentDescription("Remove language")[0].performClick()
        rule.waitUntil(5000) { rule.onAllNodes(hasText("English")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf(mapOf("id" to "de", "title" to "German", "caption" to "Native")),
            (((standIn.server.table("personal_data")["u1"] as Map<*, *>)["languages_details"] as Map<*, *>)["languages"] as Map<*, *>)["values"])
    }

    private fun pickLanguage(current: String, language: String) {
        rule.onNodeWithText(current).performClick()
        waitFor(language)
        rule.onNodeWithText(language).performClick()
        waitFor("Add Language")
    }
}
