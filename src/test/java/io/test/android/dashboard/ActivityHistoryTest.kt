package io.test.android.dashboard

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.data.model.ErrorType
import io.test.android.data.model.SingleSelectionData
import io.test.android.login.ui.dashboard.history.activities.ActivitiesAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn
import viewmodel.ActivityListViewModel

// Activity history (J13): the list's ViewModel loads one activity type from the stand-in, searches it, and the
// list adapter shows the items; an unknown activity type reaches the error handler.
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

    private fun idle(until: () -> Boolean) {
        repeat(200) { if (until()) return; Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun loadsSearchesAndShowsTests() {
        val viewModel = koin.get<ActivityListViewModel>()
        viewModel.selectFilter("tests", SingleSelectionData(id = "last_30_days", selected = true))
        idle { viewModel.activities.value != null }
        assertEquals(2, viewModel.titleCount.value)
        assertEquals("last_30_days", standIn.requests.last().requestUrl!!.queryParameter("sort"))
        viewModel.searchActivities("tests", "shop")
        val found = viewModel.activities.value!!.map { it.convert() }
        assertEquals(listOf("#tc2: Checkout"), found.map { it.activityName })

        val adapter = ActivitiesAdapter(null).apply { setActivities(found) }
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("#tc2: Checkout", holder.itemView.findViewById<TextView>(R.id.activityTitleTv).text.toString())
    }

    @Test
    fun unknownActivityTypeIsAnError() {
        val viewModel = koin.get<ActivityListViewModel>()
        viewModel.loadActivities("no_such_type")
        idle { viewModel.errorHandler.value != null }
        assertTrue(viewModel.errorHandler.value is ErrorType.NetworkError)
        assertEquals(false, viewModel.loadingState.value)
    }
}
