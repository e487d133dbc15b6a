package io.test.android.dashboard

import android.app.Application
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import io.test.android.login.LandingActivity
import io.test.android.login.ui.dashboard.history.activities.ActivityListFragment
import io.test.android.login.ui.dashboard.history.activities.ActivitiesAdapter
import org.robolectric.Robolectric
import tester.standin.AbsentFragments
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.data.model.ErrorType
import io.test.android.data.model.SingleSelectionData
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

// Activity history (J13): ActivityListFragment (in Landing) loads one activity type from the stand-in, titles
// Landing with its count and searches it; an unknown activity type reaches the error handler.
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
    fun listFragmentLoadsSearchesAndTitlesLanding() {
        AbsentFragments.install(ApplicationProvider.getApplicationContext<Application>())
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val fragment = ActivityListFragment().apply {
            arguments = bundleOf(
                "key_page_title" to "Tests",
                "key_activity_id" to "tests",
                "key_activity_time_filters" to arrayListOf(SingleSelectionData("last_30_days", "30 days", selected = true))
            )
        }
        landing.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.activitiesRv)
        idle { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Tests (2)", landing.findViewById<TextView>(R.id.toolbarTitleTv).text.toString())
        assertEquals("last_30_days", standIn.requests.last { "activities" in it.path!! }.requestUrl!!.queryParameter("sort"))

        fragment.requireView().findViewById<EditText>(R.id.searchEditText).setText("shop")
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS)
        idle { list.adapter?.itemCount == 1 }
        val adapter = list.adapter as ActivitiesAdapter
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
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
