package io.test.android.explore

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.test.android.R
import io.test.android.login.LandingActivity
import io.test.android.me.MeStandIn
import io.test.android.settings.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Explore's single jobs page opens the custom task st1 (SingleTaskRootFragment), loaded from the stand-in;
// its bottom bar accepts, then starts it (after the precondition's confirmation), or rejects it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for the whole task
class SingleTaskTest {
    /**
     * An empty Compose rule that finds the content of the activity launched by standIn.launch.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = MeStandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Read fresh on each call, so it reflects whatever the actions have changed on the server.
     */
    private fun task() = standIn.server.table("single_tasks")["st1"] as Map<*, *>

    /**
     * Collects WebViews depth-first in child order; a view that is neither a WebView nor a
     * ViewGroup adds nothing.
     */
    private fun View.webViews(): List<WebView> =
        if (this is WebView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).webViews() } }.orEmpty()

    private fun openTask(): LandingActivity {
        val activity = standIn.launch(LandingActivity::class.java)
        activity.findViewById<TabLayout>(R.id.exploreTabLayout).getTabAt(1)!!.select()
        standIn.awaitCall("jobs/search")
        // The job at position 2 is the one that loads st1, as the awaitCall that follows checks.
        activity.findViewById<RecyclerView>(R.id.jalroDexRv).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        standIn.awaitCall("single_tasks/st1")
        standIn.awaitCall("me/current_activity")
        // The precondition's text shows only once the task is rendered, so the test waits for it.
        rule.waitForText("You need a camera for this task.")
        return activity
    }

    @Test
    fun acceptThenStartRunsTheTask() {
        val activity = openTask()
        // ShadowWebView records the HTML last passed to loadDataWithBaseURL; the order follows the
        // view tree, one WebView per task step.
        assertEquals(listOf("<p>Take a photo of a shop window in your town.</p>", "<p>Upload the photo on the task's page.</p>"),
            activity.window.decorView.webViews().map { shadowOf(it).lastLoadDataWithBaseURL.data })
        rule.onNodeWithText("Accept invitation").performClick()
        standIn.awaitCall("actions/ACCEPT")
        rule.waitForText("Start task")
        rule.onNodeWithText("Start task").assertIsNotEnabled()  // the precondition is not confirmed yet
        rule.onNodeWithText("I have a camera").performClick()
        standIn.awaitCall("actions/CONFIRM")
        // The confirmed precondition's checkbox disappears; waiting for that ensures the button
        // state below is read after the update.
        rule.waitUntil(5000) { rule.onAllNodes(hasText("I have a camera")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Start task").assertIsEnabled().performClick()
        standIn.awaitCall("actions/START")
        rule.waitForText("29:59")  // the countdown runs
        // Starting the task gives it an execution with the id "ex-st1", and the current activity
        // for u1 points at st1.
        assertEquals("ex-st1", (task()["execution"] as Map<*, *>)["id"])
        assertEquals("st1", (standIn.server.table("current_activity")["u1"] as Map<*, *>)["subject_id"])
    }

    @Test
    fun rejectSendsTheRejection() {
        openTask()
        rule.onNodeWithText("Reject invitation").performClick()
        standIn.awaitCall("actions/REJECT")
        // The rejection is stored as the status key on the task.
        assertEquals("rejected", (task()["status"] as Map<*, *>)["key"])
    }
}
