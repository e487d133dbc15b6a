package io.test.android.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.test.android.R
import io.test.android.login.LandingActivity
import io.test.android.login.ui.dashboard.history.activities.ActivitiesAdapter
import io.test.android.login.ui.dashboard.history.taskactivity.TaskActivityDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import tester.standin.TesterApiStandIn

// Task activity details: a past bug report confirmation or reproduction opened from the history list shows its
// answer or its bug from the stand-in; one the server no longer has shows the empty state alone.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaskActivityDetailsTest {
    private val standIn = TesterApiStandIn()

    init {
        startDashboardKoin(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    // Landing's history page, the list of the activity type [title], its first item's details.
    private fun openFromHistory(title: String): TaskActivityDetailsActivity {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val list = openActivityList(landing, title).requireView().findViewById<RecyclerView>(R.id.activitiesRv)
        // The list should hold one item; that item is the one opened.
        idleUntil { list.adapter?.itemCount == 1 }
        val adapter = list.adapter as ActivitiesAdapter
        adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }.itemView.performClick()

        // The details are started for a result and are not launched by the shadow, so they are
        // built from that intent.
        return Robolectric.buildActivity(TaskActivityDetailsActivity::class.java, shadowOf(landing).nextStartedActivityForResult.intent)
            .setup().get()
    }

    @Test
    fun opensFromTheHistoryListAndShowsTheConfirmation() {
        val details = openFromHistory("Bug report confirmations")
        val status = details.findViewById<View>(R.id.statusView).findViewById<TextView>(R.id.statusDetailsTv)
        idleUntil { status.text.isNotEmpty() }
        // "Yes" is the confirmation's stored answer.
        assertEquals("Yes", status.text.toString())
        // The toolbar shows the confirmed bug's title.
        assertEquals("Typo on the dashboard", details.findViewById<TextView>(R.id.toolbarTitleTv).text.toString())
    }

    // The reproduction's execution (bug_reproductions/{id}) shows its bug, with the details and without the empty state.
    @Test
    fun aReproductionOpensFromTheHistoryListWithItsBug() {
        val details = openFromHistory("Bug reproductions")
        val bugTitle = details.findViewById<View>(R.id.titleView).findViewById<TextView>(R.id.itemTitleTv)
        idleUntil { bugTitle.text.isNotEmpty() }
        assertEquals("Typo on the dashboard", bugTitle.text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.activityDetailsView).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.errorView).visibility)
    }

    // A confirmation of the history list that the server no longer has: the empty state, without the details' sections.
    @Test
    fun aConfirmationTheServerDoesNotHaveShowsTheEmptyState() {
        // Removed before opening, under key b2. The history list still offers the confirmation,
        // and only its details request finds nothing.
        standIn.table("report_confirmation_executions").remove("b2")
        val details = openFromHistory("Bug report confirmations")
        val error = details.findViewById<View>(R.id.errorView)
        idleUntil { error.visibility == View.VISIBLE }
        // isShown also checks the ancestors, so the error view is really on screen, not only
        // marked visible.
        assertTrue(error.isShown)
        assertFalse(listOf(R.id.statusView, R.id.commentView, R.id.deviceItemView, R.id.stepsView).any { details.findViewById<View>(it).isShown })
    }
}
