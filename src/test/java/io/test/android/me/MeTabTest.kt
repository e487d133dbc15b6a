/*
 * Each test builds a MeStandIn whose login token selects the seeded tester, launches
 * LandingActivity and switches to the Me tab. The profile test follows "show all" to the badges
 * grid, clicks its first badge and checks the badge's comments. The invite tests go through the
 * invite entry and check the share intent and the tab switch. The last test checks that the error
 * dialog is added for a tester whose profile fails to load.
 */
package io.test.android.me

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.test.android.R
import io.test.android.login.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Landing's me tab shows the profile from the stand-in; "show all" opens the badges, a badge its comments.
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    /**
     * The two tokens end their loading on different requests, so the wait targets
     * registered_devices/search for "qr-login-1" and "/me" for any other token.
     */
    private fun meTab(token: String): LandingActivity {
        standIn = MeStandIn(loginToken = token)
        val activity = standIn!!.launch(LandingActivity::class.java)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meTab
        standIn!!.awaitCall(if (token == "qr-login-1") "registered_devices/search" else "/me")
        return activity
    }

    /**
     * Opens invite friends and returns once the referral leaderboard request has been handled.
     */
    private fun inviteFriends(): LandingActivity {
        val activity = meTab("qr-login-1")
        activity.findViewById<View>(R.id.inviteContainer).performClick()
        standIn!!.awaitCall("referrals/leaderboard")
        return activity
    }

    @Test
    fun theProfileLeadsToTheBadgesAndABadgesComments() {
        val activity = meTab("qr-login-1")
        assertEquals("ada_t", activity.findViewById<TextView>(R.id.userNameTv).text.toString())
        assertEquals("Connected device", activity.findViewById<TextView>(R.id.headlineConnectedToTestNow).text.toString())
        activity.findViewById<View>(R.id.showAllBadgesLabel).performClick()
        // Idling the main looper lets the navigation run before the current destination is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment).navController
        assertEquals(R.id.badgesFragment, nav.currentDestination?.id)
        val grid = activity.findViewById<RecyclerView>(R.id.badgesRv)
        // The seeded tester has four badges in the grid.
        assertEquals(4, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the first badge requests badges/bd1; the comments list is read only after that
        // answer is handled.
        standIn!!.awaitCall("badges/bd1")
        assertEquals(R.id.badgeDetailFragment, nav.currentDestination?.id)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.commentsRv).adapter!!.itemCount)
    }

    // The profile's invite entry opens invite friends; its invite tab shares the tester's invitation link.
    @Test
    fun theInviteTabSharesTheInvitationLink() {
        val activity = inviteFriends()
        val link = activity.findViewById<TextView>(R.id.inviteLink)
        assertEquals("Refer your friends", activity.findViewById<TextView>(R.id.referTitleTv).text.toString())
        assertEquals("http://127.0.0.1/invite/ada_t", link.text.toString())
        activity.findViewById<View>(R.id.shareLink).performClick()
        // Sharing goes through a chooser, so the share intent sits inside the chooser's
        // EXTRA_INTENT.
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("http://127.0.0.1/invite/ada_t", share.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    // A tab that the tester picks on invite friends is the one the pager shows.
    @Test
    fun inviteFriendsSwitchesToThePickedTab() {
        val activity = inviteFriends()
        // Index 2 is the third tab; the pager's current item must follow it to page 2.
        activity.findViewById<TabLayout>(R.id.referralsTabLayout).getTabAt(2)!!.select()
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.referralsPager).currentItem)
    }

    @Test
    fun aTesterWithoutAProfileGetsTheErrorDialog() {
        val activity = meTab("qr-login-2")
        // The Me screen is the first fragment in the nav host's child fragment manager.
        val me = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)!!.childFragmentManager.fragments.first()
        // The dialog is looked for one level deeper, under the tag "ContentInfoDialog" in the
        // child fragment manager of any of the Me fragment's children.
        assertTrue(me.childFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag("ContentInfoDialog") != null })
    }
}
