package io.test.android.cycle

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.bugsModule
import io.test.android.R
import io.test.android.confirmations.contentDialogTexts
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.data.model.TestCycleCategory
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.invitations.test.reports.custom.SubmitCustomReportActivity
import io.test.android.submission.BriveVikActivity
import io.test.android.submission.ExtendSessionFragment
import io.test.android.testcycles.fragment.SessionSubmitFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// The session sheets: on a cycle with activity sessions the overview starts a session through the start sheet
// (length and what is tested, to the stand-in) and shows it running, opens the bug form on the running session once a second
// has passed (the stand-in counts it down, so it isn't taken as expired) and ends it through the end sheet without proof;
// During a session running out, the custom report's extend button opens the extend sheet with its own lengths
// (not the paid activity layout's), whose length goes to the stand-in and the screen's running-out badge goes away.
@RunWith(RobolectricTestRunner::class)
class SessionSheetsTest {
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
        // This is loaded after startCycleScreens, so it adds to the modules that call sets up.
        loadKoinModules(bugsModule)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun startsAndEndsAnActivitySession() {
        standIn.acceptInvitation("ti1")
        // Without this the cycle has no activity sessions and the overview offers no start.
        standIn.invitationCycle("ti1")["activity_sessions_enabled"] = true
        val intent = TestInvitationDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "ti1", "tc1", "Checkout flow", TestCycleCategory.FUNCTIONAL
        )
        ActivityScenario.launch<TestInvitationDetailsActivity>(intent).use { it.onActivity { activity ->
            waitFor { (activity.view(R.id.invitationTitle) as TextView).text.isNotEmpty() }  // the invitation loaded
            activity.view(R.id.btn_start_session).performClick()
            val start = activity.shownDialog(SessionSubmitFragment::class.java).requireView()
            waitFor { start.findViewById<RecyclerView>(R.id.timeLengthsRv).adapter?.itemCount == 2 }
            start.findViewById<EditText>(R.id.reasonText).setText("Checkout with a coupon")
            start.findViewById<View>(R.id.actionStartButton).performClick()
            val timeLeft = activity.view(R.id.active_card_time_left) as TextView
            waitFor { timeLeft.isShown && timeLeft.text.isNotEmpty() }
            val shown = timeLeft.text.toString()  // the 30 minutes chosen, counting down
            // "29:" allows for the countdown ticking between the text appearing and being read.
            assertTrue(shown, shown == "30:00" || shown.startsWith("29:"))
            // single() fails on no running session as well as on two.
            val session = standIn.table("test_sessions").values.map { it as Map<String, Any?> }.single { it["status"] == "running" }
            // 1800 seconds is the 30 minutes shown.
            assertEquals(listOf(1800, "Checkout with a coupon"), listOf(session["length"], session["annotations"]))
            // a second on, the session has less than its length left: the bug form opens on it, counting down, not expired
            Thread.sleep(1000)
            activity.view(R.id.submitBugReportBtn).performClick()
            // Robolectric only records the started activity, so the form is built below from that
            // recorded intent.
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            // setup() takes the form through create, start and resume; use closes it before the
            // session is ended.
            Robolectric.buildActivity(BriveVikActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().use { form ->
                waitFor { form.get().view(R.id.testSessionBadge).visibility == View.GONE }
                // An expired session would show a dialog here, so an empty list means none was
                // shown.
                assertEquals(emptyList<String>(), form.get().contentDialogTexts())
            }

            activity.view(R.id.btn_end_session).performClick()
            val end = activity.shownDialog(SessionSubmitFragment::class.java).requireView()
            waitFor { end.findViewById<View>(R.id.endWithoutProof).isShown }
            assertEquals(View.GONE, end.findViewById<View>(R.id.attachmentsNoteTv).visibility)
            end.findViewById<View>(R.id.endWithoutProof).performClick()
            waitFor { session["status"] == "finished" && activity.view(R.id.taskWithProgressCard).visibility == View.GONE }
            assertEquals("finished", session["status"])
            assertTrue(activity.view(R.id.btn_start_session).isShown)
        } }
    }

    @Test
    fun extendsTheSessionFromTheCustomReport() {
        // This seeds a 30-minute session s2 directly, without going through a start sheet.
        standIn.table("test_sessions")["s2"] = mutableMapOf("id" to "s2", "test_cycle_id" to "tc1", "status" to "running", "length" to 1800)
        // 200 seconds left of 1800 is what makes the screen treat the session as running out.
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a-s2", "subject_id" to "ti1", "subject_type" to "TesterInvitation",
            "test_cycle_id" to "tc1", "title" to "Checkout flow", "time_left" to 200, "total_length" to 1800)
        val intent = SubmitCustomReportActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1")
        ActivityScenario.launch<SubmitCustomReportActivity>(intent).use { it.onActivity { activity ->
            // the running-out warning shows once the session's countdown runs (the badge is visible from the start)
            waitFor { (activity.view(R.id.notificationContainer) as ViewGroup).childCount > 0 }
            activity.view(R.id.extendTestSession).performClick()
            val sheet = activity.shownDialog(ExtendSessionFragment::class.java).requireView()
            val lengths = sheet.findViewById<View>(R.id.testSessionContainer).findViewById<RecyclerView>(R.id.timeLengthsRv)
            // Position 1 is the length tapped below; it must be bound before it can be clicked.
            waitFor { lengths.findViewHolderForAdapterPosition(1) != null }
            // the sheet's own lengths, without the paid activity layout's start and cancel
            assertTrue(lengths.isShown)
            assertEquals("Time left", sheet.findViewById<TextView>(R.id.remainingTimeLbl).text.toString())
            assertFalse(sheet.findViewById<View>(R.id.actionStartButton).isShown || sheet.findViewById<View>(R.id.cancel).isShown)
            lengths.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitFor { activity.view(R.id.testSessionBadge).visibility == View.GONE }
            // 5400 is 1800 plus the 3600 of the hour chosen.
            assertEquals(5400, (standIn.table("test_sessions")["s2"] as Map<*, *>)["length"])
            // the hour chosen is added to what was left of the 200 seconds
            assertTrue((standIn.table("current_activity")["u1"] as Map<*, *>)["time_left"] as Int in 3601..3800)
        } }
    }
}
