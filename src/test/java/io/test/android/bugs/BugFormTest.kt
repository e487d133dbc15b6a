/*
 * Each test gets a fresh standIn, and init wires the bug screens' Koin context to it before any
 * activity launches; tearDown stops Koin and then standIn, so the next test can start its own.
 * Both tests drive BriveVikActivity through the two RecyclerView helpers, which find rows by their
 * titleTv label and type into each row's content field. Afterwards the tests read back standIn's
 * request log and its bugs table.
 */
package io.test.android.bugs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.bugsModule
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.submission.BriveVikActivity
import io.test.android.testcycles.BugReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn

// Bug report form, opened the way the invitation details start it (createIntent with the cycle id) during the
// tester's running session: the cycle's fields load from the stand-in, a submit without the required title is held
// back with the field's "Required field" error (gone before), a filled form is stored there and opens the bug screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for the whole form
class BugFormTest {
    /**
     * JUnit builds a new instance for each test, so a table edit such as the bug_types meta in the
     * second test does not carry into the first.
     */
    private val standIn = TesterApiStandIn()

    init {
        startBugScreens(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    /**
     * Searches only the rows currently attached to the RecyclerView, so a label that isn't laid
     * out makes first throw NoSuchElementException; rows without a titleTv give null and are
     * skipped.
     */
    private fun RecyclerView.field(label: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTv)?.text == label }

    private fun RecyclerView.fillTitleAndActualResult() =
        listOf("Title" to "Coupon is ignored", "Actual result" to "The total stays the same.").forEach { (label, text) ->
            field(label).findViewById<EditText>(R.id.content).apply { requestFocus(); setText(text) }
        }

    @Test
    fun holdsBackMissingTitleThenSubmits() {
        val intent = BriveVikActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1")
        ActivityScenario.launch<BriveVikActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val form = activity.view(R.id.briveVikForm) as RecyclerView
            waitFor { form.childCount >= 5 }
            // all() is true for an empty list, so the isNotEmpty check makes sure suggestion
            // containers were actually found before asserting that every one is GONE.
            val suggestions = (0 until form.childCount).mapNotNull { form.getChildAt(it).findViewById<View>(R.id.aiSuggestionsContainer) }
            assertTrue(suggestions.isNotEmpty() && suggestions.all { it.visibility == View.GONE })
            assertEquals(View.GONE, form.field("Title").findViewById<View>(R.id.errorTv).visibility)
            activity.view(R.id.submitBugBtn).performClick()
            waitFor { form.field("Title").findViewById<View>(R.id.errorTv).visibility == View.VISIBLE }
            assertEquals("Required field", form.field("Title").findViewById<TextView>(R.id.errorTv).text.toString())
            // The held-back submit sent no POST ending in /bugs/tc1, so the required-field check
            // runs before any request.
            assertTrue(standIn.requests.none { it.method == "POST" && it.path!!.endsWith("/bugs/tc1") })
            form.fillTitleAndActualResult()
            activity.view(R.id.submitBugBtn).performClick()
            // peek leaves the intent in place, so nextStartedActivity below still returns it.
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BugReportActivity::class.java.name, started.component!!.className)
            // single fails if no stored bug, or more than one, has this title, so a second POST of
            // the same form would fail here.
            val stored = standIn.table("bugs").values.map { it as Map<*, *> }.single { it["title"] == "Coupon is ignored" }
            assertEquals("The total stays the same.", stored["actual_result"])
            // The started intent carries the stored record's id, which ties the opened bug screen
            // to what standIn kept.
            assertEquals(stored["id"], started.getStringExtra("key_bug_report_id"))
        } }
    }

    // A cycle that offers AI suggestions still takes a filled form whose fields are not waiting for suggestions.
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aCycleWithAiSuggestionsSubmitsAFilledForm() {
        (standIn.table("bug_types")["tc1"] as MutableMap<String, Any?>)["meta"] = mapOf("ai_suggestion_allowed" to true)
        // The meta edit above is made before launch, so it is part of what the form loads.
        val intent = BriveVikActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1")
        ActivityScenario.launch<BriveVikActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val form = activity.view(R.id.briveVikForm) as RecyclerView
            waitFor { form.childCount >= 5 }
            form.fillTitleAndActualResult()
            activity.view(R.id.submitBugBtn).performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            assertTrue(standIn.table("bugs").values.any { (it as Map<*, *>)["title"] == "Coupon is ignored" })
        } }
    }
}
