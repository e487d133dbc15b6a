/*
 * Opens DeeplinkDestinationFragmentActivity through MeStandIn with BADGE_DETAILS content and waits
 * for the badge's request before counting the comments. It then launches again with an empty badge
 * id and expects that activity to be finishing. standIn is created inside the test, so tearDown
 * only stops it if it exists.
 */
package io.test.android.me

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.common.DeeplinkDestinationFragmentActivity
import io.test.android.data.model.DeeplinkDestinationContentData
import io.test.android.data.model.DestinationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A badge notification's destination (DeeplinkRouter's BADGE_DETAILS intent) shows the badge's comments from the
// stand-in; content without a badge id closes the screen.
@RunWith(RobolectricTestRunner::class)
class BadgeDeeplinkTest {
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    /**
     * A new intent is built on each call, and both launches are registered with the same
     * MeStandIn, whose stop destroys them.
     */
    private fun open(badgeId: String) = standIn!!.launch(
        DeeplinkDestinationFragmentActivity::class.java,
        DeeplinkDestinationFragmentActivity.createIntent(
            ApplicationProvider.getApplicationContext(),
            DeeplinkDestinationContentData(DestinationType.BADGE_DETAILS, testerId = "u1", badgeId = badgeId, badgeTitle = "Sharp eye")
        )
    )

    @Test
    fun theBadgeDestinationShowsTheBadgesComments() {
        standIn = MeStandIn()
        val activity = open("bd1")
        // Waits until a request path ending in "badges/bd1" has been made and handled before the
        // adapter is read.
        standIn!!.awaitCall("badges/bd1")
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.commentsRv).adapter!!.itemCount)
        // No waiting is needed here: the finishing state is checked right after setup.
        assertTrue(open("").isFinishing)
    }
}
