package io.test.android.dashboard

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.test.android.R
import io.test.android.data.model.ErrorType
import io.test.android.login.LandingActivity
import io.test.android.login.ui.dashboard.history.activities.ActivitiesAdapter
import io.test.android.testcycles.BugReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn
import viewmodel.ActivityListViewModel

// Activity history: the Dashboard tab's history page counts the activities of the default time filter; a type's
// row opens its list (ActivityListFragment), which titles Landing with its count and searches it; a bug and a bug dispute
// open their bug; an unknown activity type reaches the error handler.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ActivityHistoryTest {
    private val standIn = TesterApiStandIn()
    private val koin = startDashboardKoin(standIn)

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun historyPageOpensATypesListWhichSearches() {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val fragment = openActivityList(landing, "Tests")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.activitiesRv)
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Tests (2)", landing.findViewById<TextView>(R.id.toolbarTitleTv).text.toString())
        assertEquals("last_30_days", standIn.requests.last { "activities" in it.path!! }.requestUrl!!.queryParameter("sort"))

        // the same text set twice (as a keyboard may) still searches
        fragment.requireView().findViewById<EditText>(R.id.searchEditText).apply { setText("shop"); setText("shop") }
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS)
        idleUntil { list.adapter?.itemCount == 1 }
        val adapter = list.adapter as ActivitiesAdapter
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("#tc2: Checkout", holder.itemView.findViewById<TextView>(R.id.activityTitleTv).text.toString())
    }

    // Each list's item opens the bug screen, which shows the bug (the bug's own id; the dispute's bug_id) from the stand-in.
    @Test
    fun aBugAndABugDisputeOpenTheirBug() {
        listOf("Bugs" to "Crash on login", "Bug disputes" to "Cart total is wrong").forEach { (type, bugTitle) ->
            val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
            val list = openActivityList(landing, type).requireView().findViewById<RecyclerView>(R.id.activitiesRv)
            idleUntil { list.adapter?.itemCount == 1 }
            val adapter = list.adapter as ActivitiesAdapter
            adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }.itemView.performClick()
            val bug = Robolectric.buildActivity(BugReportActivity::class.java, shadowOf(landing).nextStartedActivityForResult.intent).setup().get()
            val shown = bug.findViewById<TextView>(R.id.report_title)
            idleUntil { shown.text.isNotEmpty() }
            assertEquals(bugTitle, shown.text.toString())
        }
    }

    @Test
    fun unknownActivityTypeIsAnError() {
        val viewModel = koin.get<ActivityListViewModel>()
        viewModel.loadActivities("no_such_type")
        idleUntil { viewModel.errorHandler.value != null }
        assertTrue(viewModel.errorHandler.value is ErrorType.NetworkError)
        assertEquals(false, viewModel.loadingState.value)
    }
}
