/*
 * Opens the team ranking screen through the cycle screens and waits until its RecyclerView holds
 * two rows. It then checks the leader's name and the tester's rank number, and clicks the row at
 * position 1, then the row at position 0. The TesterApiStandIn is hooked into the cycle screens in
 * the constructor and unhooked in tearDown.
 */
package io.test.android.cyclelists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.test.android.R
import io.test.android.confirmations.text
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.cotester.CoTesterProfileActivity
import io.test.android.cycle.startCycleScreens
import io.test.android.cycle.stopCycleScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// Team tab: the cycle's team ranking from the stand-in (leader, the tester's own rank); the tester's own row opens
// nothing, a co-tester's row opens their profile.
@RunWith(RobolectricTestRunner::class)
class TeamTabTest {
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Test
    fun listsTheTeamAndOpensACoTester() {
        standIn.openCycleTab(6).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.view(R.id.teamRankingsRv) as RecyclerView
                // The adapter fills after the activity starts, so the rows are counted before any
                // view holder is looked up.
                waitFor { list.adapter!!.itemCount == 2 }
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)  // the pager's page may not be laid out yet
                // Laying the list out at its measured height creates the view holders that
                // findViewHolderForAdapterPosition returns. Without that, both lookups give null
                // and the !! fails.
                list.layout(0, 0, 1080, list.measuredHeight)
                assertEquals("lead_li", activity.text(R.id.teamLeaderNameTv))
                assertEquals("2", activity.text(R.id.myRankNumberTv))
                list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                // nextStartedActivity pops the queued intent. A null here also means the queue is
                // empty, so the next read sees only the intent of the second click.
                assertNull(shadowOf(activity).nextStartedActivity)
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(CoTesterProfileActivity::class.java.name, started.component!!.className)
                assertEquals("u3", started.getStringExtra("key_co_tester_id"))
            }
        }
    }
}
