/*
 * Opens bug b1 of cycle tc1 on BugReportActivity against the server standIn serves and submits
 * DisputeReasonSheet three times. The reasons are empty, then only spaces, then real text. The
 * empty case is stopped in the sheet, checked against standIn.requests. The spaces case reaches
 * the server and returns as an error dialog. The real reason is checked both in disputeContainer
 * and in standIn.table.
 */
package io.test.android.bugs

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dispute.DisputeReasonSheet
import io.test.android.R
import io.test.android.confirmations.contentDialogTexts
import io.test.android.confirmations.text
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.testcycles.BugReportActivity
import io.test.android.views.TextInputContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// The bug screen's dispute: the sheet holds back a dispute without a reason (the field's error), the screen shows the
// server's refusal of a reason of only spaces, and the sheet sends one with its reason to the stand-in, which keeps it
// on the bug, and the screen shows the bug as disputed with the reason.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BugDisputeTest {
    private val standIn = TesterApiStandIn()

    init {
        // Prepares Koin with standIn before the activity launches; tearDown stops Koin and the
        // server.
        startBugScreens(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun aDisputeWithItsReasonIsStoredAndShownOnTheBug() {
        val intent = BugReportActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1", "b1")
        ActivityScenario.launch<BugReportActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            waitFor { activity.view(R.id.openDispute).isVisible }
            // Clicks openDispute, then idles the main looper so the sheet's fragment transaction
            // runs. Only then can it be found by the tag dispute_reason_sheet; if it is not shown,
            // the cast fails.
            fun openSheet(): View {
                activity.view(R.id.openDispute).performClick()
                ShadowLooper.idleMainLooper()
                return (activity.supportFragmentManager.findFragmentByTag("dispute_reason_sheet") as DisputeReasonSheet).requireView()
            }
            assertEquals(View.GONE, activity.view(R.id.customReportContainer).visibility)
            var sheet = openSheet()
            assertEquals("Your reason", sheet.findViewById<TextView>(R.id.reason_title).text.toString())
            sheet.findViewById<View>(R.id.actionSubmitDispute).performClick()
            // The empty reason is caught in the sheet itself: reasonInput's errorTv turns visible.
            assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.reasonInput).findViewById<View>(R.id.errorTv).visibility)
            // No request to a path ending in /disputes reached the server.
            assertTrue(standIn.requests.none { it.path!!.endsWith("/disputes") })

            // Three spaces pass the sheet's own check, so they reach the server, whose refusal
            // shows as the dialog below.
            sheet.findViewById<TextInputContainer>(R.id.reasonInput).setText("   ")
            sheet.findViewById<View>(R.id.actionSubmitDispute).performClick()
            waitFor { activity.contentDialogTexts().isNotEmpty() }
            assertEquals(listOf("Backend issue", "Reason can't be blank"), activity.contentDialogTexts())

            // Reopened and looked up again by tag, so the real reason goes into the sheet now
            // shown, not the earlier view.
            sheet = openSheet()

            val reason = "The login still crashes on the build the status names as fixed."
            sheet.findViewById<TextInputContainer>(R.id.reasonInput).setText(reason)
            sheet.findViewById<View>(R.id.actionSubmitDispute).performClick()
            val dispute = activity.view(R.id.disputeContainer)
            waitFor { dispute.isVisible }
            assertEquals(reason, activity.text(R.id.disputeDescription, R.id.disputeContainer))
            // The server keeps the dispute on bug b1 under bug_dispute, with the reason as message
            // inside its request map.
            val stored = (standIn.table("bugs")["b1"] as Map<*, *>)["bug_dispute"] as Map<*, *>
            assertEquals(reason, (stored["request"] as Map<*, *>)["message"])
        } }
    }
}
