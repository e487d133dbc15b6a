/*
 * Drives the dashboard's "show all" link into AcceptedTestsActivity under a paused looper, checks
 * that its first page lists two tests and opens one, then checks that the locked page's empty
 * state finishes the activity. A fresh TesterApiStandIn backs each test instance; Koin is started
 * against it in init and stopped with it in tearDown.
 */
package io.test.android.explore

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.test.android.R
import io.test.android.dashboard.idleUntil
import io.test.android.dashboard.startDashboardKoin
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.login.LandingActivity
import io.test.android.testcycles.AcceptedTestsActivity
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
import tester.standin.TesterApiStandIn

// Test list: the dashboard's "show all" of the accepted tests opens AcceptedTestsActivity, whose running tests page
// (TestListFragment) lists the tester's invitations and opens one; the locked page has none and shows its empty state.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AcceptedTestsTest {
    private val standIn = TesterApiStandIn()

    init {
        startDashboardKoin(standIn)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context so the next instance's init can start one again.
        stopKoin()
        standIn.stop()
    }

    @Test
    fun showAllListsTheRunningTestsAndTheLockedPageIsEmpty() {
        // setup() takes the activity through create, start, resume and visible before the test
        // touches it.
        val landingController = Robolectric.buildActivity(LandingActivity::class.java).setup()
        val landing = landingController.get()
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.dashboardTab
        // In paused mode the dashboard's content appears only as the looper is run, so the link is
        // waited for, not assumed.
        idleUntil { landing.findViewById<View>(R.id.showAllTv) != null }
        landing.findViewById<View>(R.id.showAllTv).performClick()
        // Robolectric records the start instead of launching it; the recorded intent is reused
        // below so the new activity gets the same extras.
        val intent = shadowOf(landing).nextStartedActivityForResult.intent
        assertEquals(AcceptedTestsActivity::class.java.name, intent.component!!.className)
        // The landing activity is destroyed before the next one is built, so only one of them is
        // alive.
        landingController.destroy()

        val controller = Robolectric.buildActivity(AcceptedTestsActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            // A lambda, so each call looks the list up again rather than keeping a view that may
            // not exist yet.
            val list = { activity.findViewById<RecyclerView>(R.id.testsRv) }
            idleUntil { (list()?.adapter?.itemCount ?: 0) == 2 }
            assertEquals(2, list().adapter!!.itemCount)
            // Without a measure and layout the RecyclerView has no child views and getChildAt(0)
            // would be null; measure(0, 0) passes unspecified specs.
            list().measure(0, 0); list().layout(0, 0, 1080, 1920)
            list().getChildAt(0).performClick()
            val opened = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(TestInvitationDetailsActivity::class.java.name, opened.component!!.className)

            // Tab index 1 is the locked page.
            activity.findViewById<TabLayout>(R.id.testsTabLayout).getTabAt(1)!!.select()
            // "f1" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 1.
            val lockedPage = { activity.supportFragmentManager.findFragmentByTag("f1")?.view }
            idleUntil { lockedPage()?.findViewById<View>(R.id.emptyStateView)?.visibility == View.VISIBLE }
            val empty = lockedPage()!!.findViewById<View>(R.id.emptyStateView)
            assertEquals(View.VISIBLE, empty.visibility)
            assertEquals("No locked tests", empty.findViewById<TextView>(R.id.emptyStateTitleTv).text.toString())
            // The empty state's action button is expected to finish the activity with RESULT_OK.
            empty.findViewById<View>(R.id.emptyStateActionBtn).performClick()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        } finally {
            // Runs even when an assertion fails, so the activity is always torn down.
            controller.destroy()
        }
    }
}
