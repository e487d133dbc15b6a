/*
 * Opens CoTesterProfileActivity for tester "u3" through MeStandIn and checks the name shown. It
 * clicks give-badge and reads the intent started for a result. It then launches GiveBadgeActivity
 * with that intent and sends twice: first with an empty comment, then with one. The server's
 * sent_badges table is checked after each send.
 */
package io.test.android.me

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.cotester.CoTesterProfileActivity
import io.test.android.invitations.test.team.badges.GiveBadgeActivity
import io.test.android.views.TextInputContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A co-tester's profile from the stand-in; "give badge" opens the give-badge screen with the badges one can
// give, which asks for a comment before it sends the badge.
@RunWith(RobolectricTestRunner::class)
class CoTesterBadgeTest {
    /**
     * Created when the instance is built, so Koin and the server are up before the test method
     * runs; tearDown stops them after each test.
     */
    private val standIn = MeStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aBadgeIsGivenToACoTesterWithAComment() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The second argument is the text testerNameTv must show once the tester's data has
        // loaded.
        val profile = standIn.launch(CoTesterProfileActivity::class.java, CoTesterProfileActivity.createIntent(context, "u3", "cy_tests"))
        standIn.awaitCall("testers/u3")
        assertEquals("cy_tests", profile.findViewById<TextView>(R.id.testerNameTv).text.toString())
        profile.findViewById<View>(R.id.giveBadgeBtn).performClick()
        // The give-badge click loads the badges for u3 before the next screen is started.
        standIn.awaitCall("badges?tester_id=u3")
        // The screen is started for a result, so the intent comes from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val giveBadge = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(GiveBadgeActivity::class.java.name, giveBadge.component?.className)

        val activity = standIn.launch(GiveBadgeActivity::class.java, giveBadge)
        val send = activity.findViewById<View>(R.id.sendBadgeBtn)
        send.performClick()  // no comment yet: the field shows its error, nothing is sent
        // An empty sent_badges table proves the first click sent nothing to the server.
        assertTrue(standIn.server.table("sent_badges").isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorTv).visibility)
        activity.findViewById<TextInputContainer>(R.id.messageInputText).setText("Great teamwork")
        send.performClick()
        // awaitCall matches path suffixes. The earlier "badges?tester_id=u3" ends in "u3" and
        // "testers/u3" does not end in "/badges", so only the send request counts here.
        standIn.awaitCall("/badges")
        assertTrue(activity.isFinishing)
        // Sending must both finish the screen and set RESULT_OK for the profile screen that
        // started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, standIn.server.table("sent_badges").size)
    }
}
