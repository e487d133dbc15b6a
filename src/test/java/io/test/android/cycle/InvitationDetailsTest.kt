/*
 * Five tests each launch TestInvitationDetailsActivity for invitation ti1 on cycle tc1. Four build
 * the intent with createIntent, and one builds it from ActiveTaskData.getIntentToNavigate. Before
 * launch, each test reshapes u1's seeded invitation through the CycleScreens helpers invitation,
 * invitationCycle and acceptInvitation. Every check runs inside onActivity: it polls with waitFor
 * on view state that background loads produce, then asserts both the screen and standIn's tables,
 * so a change in the screen's behaviour shows up in both places. Dialogs are located with
 * shownDialog, which searches nested child fragments and waits until the dialog has a view.
 */
package io.test.android.cycle

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import access.UnlockAccessDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import feedback.FeedbackCardAdapter
import io.test.android.R
import io.test.android.confirmations.text
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.TestCycleCategory
import io.test.android.feedback.test.ProvideTestFeedbackActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// Test invitation details: the host opens the exploratory tab host on the invitation's overview, loaded
// from the stand-in; a pending invitation is accepted on a device of its chooser (whose confirm waits for the choice) and
// the cycle's tabs show; an accepted invitation's access data are unlocked through the access terms' dialog; a test is
// quit with a reason of the quit chooser and the screen closes; the active task's running session counts down on the
// Overview; the cycle's feedback card opens the feedback form and, swiped away, is gone from the stand-in and the
// overview.
@RunWith(RobolectricTestRunner::class)
class InvitationDetailsTest {
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Test
    fun acceptsPendingInvitation() {
        // The arguments are the invitation id, the cycle id, the title and the category; the title
        // appears at 463 prefixed with "#tc1: ".
        val intent = TestInvitationDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "ti1", "tc1", "Checkout flow", TestCycleCategory.FUNCTIONAL
        )
        ActivityScenario.launch<TestInvitationDetailsActivity>(intent).use { it.onActivity { activity ->
            val title = activity.view(R.id.invitationTitle) as TextView
            waitFor { title.text.isNotEmpty() }
            assertEquals("#tc1: Checkout flow", title.text.toString())
            // While the invitation is still pending, the cycle's tabs stay hidden.
            assertEquals(View.GONE, activity.view(R.id.tabLayout).visibility)
            activity.view(R.id.acceptInvitation).performClick()
            // no device chosen yet: the chooser's confirm stays off
            val chooser = activity.shownDialog(DialogFragment::class.java, "ChooserDialog").requireView()
            assertFalse(chooser.findViewById<View>(R.id.acceptOptionBtn).isEnabled)
            activity.confirmChooser()
            waitFor { activity.view(R.id.tabLayout).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, activity.view(R.id.tabLayout).visibility)
            // Accepting must also change the invitation's status in standIn, not just the screen.
            assertEquals("accepted", standIn.invitation("ti1")["status"])
        } }
    }

    @Test
    fun unlocksTheAccessData() {
        // Only the status is set, unlike acceptInvitation, so the invitation has no
        // tester_invitation_access entry until the unlock at 492.
        standIn.invitation("ti1")["status"] = "accepted"  // accepted, its access still locked
        val cycle = standIn.invitationCycle("ti1")
        // Map plus map builds a new map, so the merged environment with proxy fields has to be
        // stored back into the cycle.
        cycle["customer_test_environment"] = (cycle["customer_test_environment"] as Map<*, *>) +
            mapOf("proxy" to true, "proxy_info" to mapOf("url" to "proxy.example", "port" to "3128"))
        val intent = TestInvitationDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "ti1", "tc1", "Checkout flow", TestCycleCategory.FUNCTIONAL
        )
        ActivityScenario.launch<TestInvitationDetailsActivity>(intent).use { it.onActivity { activity ->
            waitFor { (activity.view(R.id.invitationTitle) as TextView).text.isNotEmpty() }  // the invitation loaded
            activity.view(R.id.unlockAccessBtn).performClick()
            val dialog = activity.shownDialog(UnlockAccessDialog::class.java).requireView()
            assertEquals("No orders", dialog.findViewById<TextView>(R.id.title_text).text.toString())
            assertEquals("Unlock the access to see the test environment's login data.", dialog.findViewById<TextView>(R.id.confirm_text).text.toString())
            assertEquals("Accept", dialog.findViewById<TextView>(R.id.acceptAccessTerms).text.toString())
            dialog.findViewById<View>(R.id.acceptAccessTerms).performClick()
            val url = activity.view(R.id.urlTv) as TextView
            // The login data arrive after the unlock's background call, so the URL field is polled
            // until it has text.
            waitFor { url.text.isNotEmpty() }
            assertEquals("https://checkout.example", url.text.toString())
            assertEquals("tess", activity.text(R.id.usernameTv))
            val proxyNote = activity.view(R.id.proxyUsageNoteTv) as TextView
            // isShown is stricter than visibility: the view and every ancestor must be visible and
            // attached.
            assertTrue(proxyNote.isShown)
            assertEquals("Connect through this proxy to reach the test environment", proxyNote.text.toString())
            assertTrue(standIn.invitation("ti1")["tester_invitation_access"] != null)
            // the login data in place of the unlock button and its note
            assertTrue(url.isShown)
            assertFalse(activity.view(R.id.unlockAccessBtn).isShown || activity.view(R.id.unlockingNoteTv).isShown)
        } }
    }

    @Test
    fun quitsTheTestWithAReason() {
        // The invitation is accepted with access, so the screen has a quit button to wait for.
        standIn.acceptInvitation("ti1")
        val intent = TestInvitationDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "ti1", "tc1", "Checkout flow", TestCycleCategory.FUNCTIONAL
        )
        ActivityScenario.launch<TestInvitationDetailsActivity>(intent).use { it.onActivity { activity ->
            waitFor { activity.view(R.id.quitTestButton).isShown }
            activity.view(R.id.quitTestButton).performClick()
            // confirmChooser picks the first option of the quit chooser as the reason.
            activity.confirmChooser()
            waitFor { activity.isFinishing }
            assertTrue(activity.isFinishing)
            // Quitting must both finish the screen and change the invitation's status in standIn
            // to "quit".
            assertEquals("quit", standIn.invitation("ti1")["status"])
        } }
    }

    @Test
    fun showsRunningSessionOfActiveTask() {
        standIn.acceptInvitation("ti1")
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a-ti1", "subject_id" to "ti1", "test_cycle_id" to "tc1",
            "subject_type" to "TesterInvitation", "title" to "Checkout flow", "time_left" to 1200, "total_length" to 1800)
        // One feature is seeded, so featuresRv is expected to bind exactly one row.
        standIn.invitationCycle("ti1")["test_features"] = listOf(mapOf("id" to "tf2", "feature_id" to "f2", "title" to "Payment", "tester_read_confirmation_present" to false))
        // This test alone reaches the screen through the active task's navigation intent rather
        // than createIntent.
        val task = ActiveTaskData(taskId = "ti1", initialTestCycleId = "tc1", title = "Checkout flow", taskType = ActiveTaskType.ACCEPTED_TEST_INVITATION)
        ActivityScenario.launch<TestInvitationDetailsActivity>(task.getIntentToNavigate(ApplicationProvider.getApplicationContext())!!).use { it.onActivity { activity ->
            val timeLeft = activity.view(R.id.active_card_time_left) as TextView
            val features = activity.view(R.id.featuresRv) as ViewGroup
            // The countdown text, the quit button and the feature row come from separate loads, so
            // all three are polled together.
            waitFor { timeLeft.text.isNotEmpty() && activity.view(R.id.quitTestButton).isShown && features.childCount == 1 }
            assertEquals(View.VISIBLE, activity.view(R.id.taskWithProgressCard).visibility)
            assertTrue(timeLeft.text.toString(), timeLeft.text.startsWith("19:"))
            assertEquals("Session time left", activity.text(R.id.active_card_time_title))
            // The only feature row must hide its submitted-bugs line.
            assertEquals(View.GONE, features.getChildAt(0).findViewById<View>(R.id.submittedBugsTv).visibility)
            assertEquals(View.VISIBLE, activity.view(R.id.quitTestButton).visibility)
        } }
    }

    @Test
    fun feedbackCardOpensTheFormAndIsSwipedAway() {
        standIn.acceptInvitation("ti1")
        val cycle = standIn.invitationCycle("ti1")
        // Seeds a feedback card on the cycle; the card list must then show exactly one card with
        // this title.
        cycle["feedback_card"] = mapOf("title" to "How was this test?", "feedback_type" to "test_cycle")
        val intent = TestInvitationDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "ti1", "tc1", "Checkout flow", TestCycleCategory.FUNCTIONAL
        )
        ActivityScenario.launch<TestInvitationDetailsActivity>(intent).use { it.onActivity { activity ->
            val cards = activity.view(R.id.testCardsRv) as RecyclerView
            waitFor { cards.isShown && cards.childCount == 1 }
            assertEquals("How was this test?", (cards.getChildAt(0).findViewById<TextView>(R.id.cardTitleTv)).text.toString())
            cards.getChildAt(0).findViewById<View>(R.id.giveNowBtn).performClick()
            // nextStartedActivity (not ForResult) takes the intent that the give-now click
            // started.
            assertEquals(ProvideTestFeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // the swipe's end, as the card's ItemTouchHelper hands it to the adapter
            (cards.adapter as FeedbackCardAdapter).dismissCard(0)
            // Dismissing the only card must hide the whole list, not just empty it.
            waitFor { !cards.isShown }
            assertEquals(0, cards.adapter!!.itemCount)
            // cycle is the map fetched at 545, so this passes only if the dismissal removes the
            // key from that same seeded map.
            assertTrue("feedback_card" !in cycle)
        } }
    }
}
