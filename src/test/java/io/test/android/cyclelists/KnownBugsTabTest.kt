/*
 * Opens tab 3 of ti1 and drives its Compose search. "typo" hides the crash, "checkout page"
 * matches nothing and shows "No known bugs", and "crash" brings the crash back. Tapping the crash
 * then starts BugReportActivity with the bug id b1. createEmptyComposeRule is used because
 * openCycleTab launches the activity itself; the rule only finds and drives nodes.
 */
package io.test.android.cyclelists

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import io.test.android.cycle.startCycleScreens
import io.test.android.cycle.stopCycleScreens
import io.test.android.testcycles.BugReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// Known bugs tab (ZenneLorFragment): the cycle's bugs from the stand-in; a search without matches shows the empty
// state, a matching one leaves its bug, which opens the bug screen.
@RunWith(RobolectricTestRunner::class)
class KnownBugsTabTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    /**
     * Polls for up to 5000 ms. With shown = false it waits until no node carries the text.
     */
    private fun waitUntilShown(text: String, shown: Boolean = true) =
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == shown }

    @Test
    fun searchesTheCycleBugsAndOpensOne() {
        standIn.openCycleTab(3).use { scenario ->
            waitUntilShown("Crash on login")
            // onNode requires exactly one editable node on screen, and each replacement swaps the
            // whole query.
            rule.onNode(hasSetTextAction()).performTextReplacement("typo")
            waitUntilShown("Crash on login", shown = false)
            rule.onNode(hasSetTextAction()).performTextReplacement("checkout page")
            waitUntilShown("No known bugs")
            rule.onNode(hasSetTextAction()).performTextReplacement("crash")
            waitUntilShown("Crash on login")
            rule.onNodeWithText("Crash on login").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(BugReportActivity::class.java.name, started.component!!.className)
                // The bug id travels in the extra "key_bug_report_id".
                assertEquals("b1", started.getStringExtra("key_bug_report_id"))
            }
        }
    }
}
