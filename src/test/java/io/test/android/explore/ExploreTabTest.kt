package io.test.android.explore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.invitations.InvitationsAdapter
import app.invitations.SwipeActionCallback
import app.di.settingsModule
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import io.test.android.R
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.login.LandingActivity
import io.test.android.login.ui.explore.ExploreFragment
import androidx.viewpager2.widget.ViewPager2
import io.test.android.me.MeStandIn
import io.test.android.settings.waitForText
import io.test.android.settings.waitStepping
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Landing's Explore tab, its test invitations page (accept/reject by swipe, the empty page's add-language page) and its
// single jobs page, against the stand-in.
@RunWith(RobolectricTestRunner::class)
class ExploreTabTest {
    /**
     * An empty Compose rule starts no activity of its own; it finds the Compose content in the
     * activities the tests build.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = MeStandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Builds a new LandingActivity on every call, so a second call in one test is a second start
     * of the app's landing screen.
     */
    private fun landing(): LandingActivity {
        return Robolectric.buildActivity(LandingActivity::class.java).setup().get()
    }

    /**
     * Depth-first walk: each child fragment comes before its own descendants, so dialogs nested at
     * any depth under the receiver are found.
     */
    private fun Fragment.allFragments(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.allFragments() }

    // The chooser the page opened: picks its first option and confirms it, or closes it; gives its confirm button's text.
    private fun answerChooser(activity: LandingActivity, confirm: Boolean): String {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)!!
        // single() throws unless exactly one dialog has this tag, so a missing or duplicated
        // chooser fails the test here.
        val chooser = host.allFragments().filterIsInstance<DialogFragment>().single { it.tag == "ChooserDialog" }
        val view = chooser.requireView()
        // Read before any click, since the dialog may be gone once it is confirmed or closed.
        val confirmText = view.findViewById<TextView>(R.id.acceptOptionBtn).text.toString()
        if (confirm) {
            // Selects the radio button of the first option row; the row must already be bound, or
            // the !! throws.
            view.findViewById<RecyclerView>(R.id.optionsRv).findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<View>(R.id.deviceRadioButton).performClick()
            view.findViewById<View>(R.id.acceptOptionBtn).performClick()
        } else {
            view.findViewById<View>(R.id.closeBtn).performClick()
        }
        // Runs the work the clicks posted to the main looper before returning to the test.
        ShadowLooper.idleMainLooper()
        return confirmText
    }

    // The page's swipe callback, as ItemTouchHelper calls it at the end of a swipe.
    private fun swipe(list: RecyclerView, position: Int, direction: Int) {
        // Clears the recorded requests, so the awaitCall after the swipe waits for a request from
        // this swipe, not one from an earlier swipe with the same path.
        standIn.server.requests.clear()
        // Calls onSwiped directly on a callback built around the list's adapter, so no touch
        // gesture has to be simulated.
        SwipeActionCallback(list.adapter as InvitationsAdapter).onSwiped(list.findViewHolderForAdapterPosition(position)!!, direction)
    }

    // A promoted feature is announced on the first start (its action opens the single jobs page), the notification
    // prompt on the next one; its button asks for the permission.
    @Test
    fun theTabAnnouncesTheNewFeatureOnceThenPromptsForNotifications() {
        // The first start shows the announcement dialog; idling lets it attach before the lookup.
        val first = landing()
        ShadowLooper.idleMainLooper()
        val host = first.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)!!
        val announcement = host.allFragments().filterIsInstance<DialogFragment>().single { it.tag == "FeatureIncrementDialog" }
        assertEquals("Custom single tasks", announcement.requireView().findViewById<TextView>(R.id.promoTitle).text.toString())
        announcement.requireView().findViewById<View>(R.id.navigateToFeatureBtn).performClick()
        // Pager item 1 is the single jobs page that the announcement's button opens.
        assertEquals(1, first.findViewById<ViewPager2>(R.id.explorePager).currentItem)

        // The second activity sees what the first one left behind, so the announcement is not
        // shown again.
        val second = landing()
        ShadowLooper.idleMainLooper()
        val explore = second.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)!!
            .allFragments().filterIsInstance<ExploreFragment>().single()
        val dialogs = explore.childFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.tag }
        // Comparing the whole list proves that the notification prompt is the only dialog and that
        // the announcement is absent.
        assertEquals(listOf("GetNotifiedDialog"), dialogs)
        (explore.childFragmentManager.findFragmentByTag("GetNotifiedDialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.getNotifiedActionBtn).performClick()
        // Robolectric records the last requestPermissions call, so the assertion checks exactly
        // what the button asked for.
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(second).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun theExploreTabListsTheTestInvitations() {
        val activity = landing()
        standIn.awaitCall("me/invitations")
        val list = activity.findViewById<RecyclerView>(R.id.invitationsRv)
        assertEquals(2, list.adapter!!.itemCount)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Checkout flow", card.findViewById<TextView>(R.id.testNameTv).text.toString())
        card.performClick()  // the card opens the invitation
        // The card uses a plain start, unlike the accepted-tests list, which starts for a result.
        assertEquals(TestInvitationDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSwipeAcceptsOrRejectsAnInvitation() {
        val activity = landing()
        standIn.awaitCall("me/invitations")
        val list = activity.findViewById<RecyclerView>(R.id.invitationsRv)
        swipe(list, 0, ItemTouchHelper.RIGHT)  // accept: the devices the invitation permits; closing keeps the card
        standIn.awaitCall("ti1/permissions")
        // Closing the device chooser leaves both cards in place, as the count shows.
        answerChooser(activity, confirm = false)
        assertEquals(2, list.adapter!!.itemCount)
        swipe(list, 0, ItemTouchHelper.RIGHT)
        standIn.awaitCall("ti1/permissions")
        // The second try confirms the first device, which sends the acceptance for ti1.
        answerChooser(activity, confirm = true)
        standIn.awaitCall("ti1/acceptance")
        // After the accept, ti2 is the card at position 0, so this rejects ti2.
        swipe(list, 0, ItemTouchHelper.LEFT)  // reject, with a reason
        standIn.awaitCall("reject_reasons")
        // The reject chooser's confirm button reads "Will not test".
        assertEquals("Will not test", answerChooser(activity, confirm = true))
        standIn.awaitCall("ti2/rejection")
        // Both cards are gone once one was accepted and the other rejected.
        assertEquals(0, list.adapter!!.itemCount)
        // The server keeps invitations per user, here "u1", in order, so the statuses read
        // accepted, then rejected.
        val invitations = standIn.server.table("tester_invitations")["u1"] as List<*>
        assertEquals(listOf("accepted", "rejected"), invitations.map { (it as Map<*, *>)["status"] })
    }

    // Without pending invitations the page asks for languages: its button opens Landing's add-language page, where a
    // language picked and added reaches the stand-in and the page pops back to the tab.
    @Test
    fun theEmptyPagesAddLanguagesAddsALanguage() {
        // Adds settingsModule's definitions to the running Koin context before the landing
        // activity is built.
        loadKoinModules(settingsModule)
        // Empties u1's invitations before launch, so the first fetch returns none and the page
        // shows its empty state.
        standIn.server.table("tester_invitations")["u1"] = emptyList<Any>()
        val activity = landing()
        standIn.awaitCall("me/invitations")
        assertEquals("No test invitations", activity.findViewById<TextView>(R.id.emptyStateTitleTv).text.toString())
        activity.findViewById<View>(R.id.emptyDevicesAndLanguagesStateContainer).findViewById<View>(R.id.addLanguages).performClick()
        // The add-language page is Compose: open the "Please select" picker, choose German, then
        // press "Add Language".
        rule.waitForText("Please select")
        rule.onNodeWithText("Please select").performClick()
        rule.waitForText("German")
        rule.onNodeWithText("German").performClick()
        rule.waitForText("Add Language")
        rule.onNodeWithText("Add Language").performClick()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment).navController
        // Waits until navigation has returned to the Explore tab.
        rule.waitStepping { nav.currentDestination?.id == R.id.exploreTab }
        // Digs into the stored personal data; English was already there and German is appended
        // after it.
        val languages = (((standIn.server.table("personal_data")["u1"] as Map<*, *>)["languages_details"] as Map<*, *>)["languages"] as Map<*, *>)["values"]
        assertEquals(listOf("English", "German"), (languages as List<*>).map { (it as Map<*, *>)["title"] })
    }

    @Test
    fun theOpportunitiesPageListsAndRejectsAnOpportunity() {
        val activity = landing()
        // Tab index 2 is the opportunities page.
        activity.findViewById<TabLayout>(R.id.exploreTabLayout).getTabAt(2)!!.select()
        standIn.awaitCall("me/opportunities")
        val list = activity.findViewById<RecyclerView>(R.id.opportunitiesRv)
        assertEquals(1, list.adapter!!.itemCount)
        // Advances the paused main looper's clock by 200 ms, which runs tasks delayed up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Measures with an exact width of 1080 and an unspecified height, so every row gets a
        // view; the layout then uses that measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)  // the pager's page may not be laid out yet
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rejectOpportunity).performClick()
        // The request for opportunity oi1 records the rejection; the list then drops to zero
        // items.
        standIn.awaitCall("opportunities/oi1")
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun theSingleJobsPageOpensAJobAndFiltersByType() {
        val activity = landing()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.jobFilter).visibility)  // no filter on the invitations
        // Tab index 1 is the single jobs page.
        activity.findViewById<TabLayout>(R.id.exploreTabLayout).getTabAt(1)!!.select()
        standIn.awaitCall("jobs/search")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.jobFilter).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.notificationDetails).visibility)  // nothing fills it
        val jobs = activity.findViewById<RecyclerView>(R.id.jalroDexRv)
        assertEquals(3, jobs.adapter!!.itemCount)
        jobs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(BugFixConfirmationDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // the filter sheet: bug report confirmations only, of which the tester has none: the filtered empty state
        activity.findViewById<View>(R.id.jobFilter).performClick()
        standIn.awaitCall("jobs/filters")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)!!
        // The announcement dialog from startup may still be attached, so the filter sheet is found
        // as the one dialog with any other tag.
        val sheet = host.allFragments().filterIsInstance<DialogFragment>().single { it.tag != "FeatureIncrementDialog" }
        val chips = sheet.requireView().findViewById<ChipGroup>(R.id.task_type_chip_group)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.tag == "bug_report_confirmation_invitation" }.isChecked = true
        // Cleared so the next wait matches the filtered search, not the first one.
        standIn.server.requests.clear()
        sheet.requireView().findViewById<View>(R.id.apply_filters).performClick()
        standIn.awaitCall("jobs/search")
        // No job of the chosen type exists, so the list is empty and the filtered empty-state
        // title shows.
        assertEquals(0, jobs.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.header_no_tasks_found_for_filter),
            activity.findViewById<TextView>(R.id.emptyStateTitleTv).text.toString())
    }
}
