/*
 * Launches LandingActivity through MeStandIn, switches to the Me tab and clicks the billing entry.
 * It reads the intent Robolectric recorded and launches TesterBillingDetailsActivity with that
 * same intent. Compose nodes are then found by text: one bill brings up the dialog, and the other
 * starts TestInvitationDetailsActivity with the invitation id.
 */
package io.test.android.me

import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.test.android.R
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.login.LandingActivity
import io.test.android.profile.billing.TesterBillingDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The profile's billing entry opens the billing details with the tester's bills from the stand-in; a bill of a
// test opens its invitation, a bill without one shows the "unable to open the page" dialog.
@RunWith(RobolectricTestRunner::class)
class BillingDetailsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    /**
     * Polls for up to 5000 ms until some semantics node carries the text; rule.waitUntil throws on
     * timeout, which fails the test.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theBillingEntryShowsTheBillsAndOpensATestsBill() {
        standIn = MeStandIn()
        val landing = standIn!!.launch(LandingActivity::class.java)
        // Selecting the Me tab starts its load; the registered_devices/search request is awaited
        // as the sign that the tab has loaded.
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meTab
        standIn!!.awaitCall("registered_devices/search")
        landing.findViewById<View>(R.id.billingContainer).performClick()
        // Robolectric records started activities instead of running them; nextStartedActivity
        // takes the intent that the billing click fired.
        val intent = shadowOf(landing).nextStartedActivity
        assertEquals(TesterBillingDetailsActivity::class.java.name, intent.component!!.className)

        // Launching the recorded intent gives the billing screen the same extras the app sent.
        val billing = standIn!!.launch(TesterBillingDetailsActivity::class.java, intent)
        standIn!!.awaitCall("me/billing")
        waitForText("Crash on login")
        // "Referral bonus" is the bill that brings up the dialog; it is dismissed with Ok before
        // the test bill is clicked.
        rule.onNodeWithText("Referral bonus").performClick()
        waitForText("Unable to open the page")
        rule.onNodeWithText("Ok").performClick()
        rule.onNodeWithText("Crash on login").performClick()
        val opened = shadowOf(billing).nextStartedActivity
        assertEquals(TestInvitationDetailsActivity::class.java.name, opened.component!!.className)
        // The invitation id must travel under the extra key "key_test_invitation_id".
        assertEquals("inv1", opened.getStringExtra("key_test_invitation_id"))
    }
}
