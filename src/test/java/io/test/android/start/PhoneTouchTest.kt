package io.test.android.start

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.cycleModule
import app.di.meModule
import app.di.settingsModule
import app.di.userStoriesModule
import io.test.android.R
import io.test.android.confirmations.startConfirmationScreens
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.cycle.acceptInvitation
import io.test.android.cycle.invitationCycle
import io.test.android.cycle.shownDialog
import io.test.android.data.model.FeatureDetailsSubData
import io.test.android.login.LandingActivity
import io.test.android.testcycles.UserStoryTestingDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// At a phone's size a finger reaches what the code handles, not only performClick: on Landing the bottom navigation's
// Me tab, the toolbar's settings button and back, then the Me tab's Invite friends row, which opens invite friends; on a
// pending user story's execution page (opened as the history opens it) Yes picks the passed result, which shows the
// result form and its submit button; the test cycle's tabs, bug screen and bug form and Landing's tabs, the
// device's OS version and Edit profile, each below.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PhoneTouchTest {
    private val standIn = TesterApiStandIn()

    init {
        startConfirmationScreens(standIn)
        loadKoinModules(listOf(meModule, settingsModule, cycleModule, userStoriesModule))
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    // a finger's down and up at the middle of [id] as the screen shows it
    private fun Activity.tap(id: Int) {
        // Waits for a laid-out view of nonzero size, since an unlaid view would be touched at its
        // window origin. The lookup is nullable because the view may not be inflated yet.
        waitFor { window.decorView.findViewById<View?>(id)?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
        // The entry name only labels the failure message.
        touch(view(id), resources.getResourceEntryName(id))
    }

    @Test
    fun aFingerOpensInviteFriendsAndPicksYes() {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup()
        landing.get().tap(R.id.meTab)
        val host = landing.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment
        landing.get().tap(R.id.settingsBtn)
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
        landing.get().tap(R.id.toolbarBack)
        landing.get().tap(R.id.inviteContainer)
        assertEquals(R.id.inviteFragment, host.navController.currentDestination?.id)
        // Landing is torn down before the story page is built, so one activity is live at a time.
        landing.pause().stop().destroy()

        val intent = UserStoryTestingDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), FeatureDetailsSubData(testCycleId = "tc1", title = "Checkout"), "usv1"
        )
        val story = Robolectric.buildActivity(UserStoryTestingDetailsActivity::class.java, intent).setup()
        val page = story.get()
        // The execution fragment is added after setup; its view must exist before Yes can be
        // found.
        waitFor { page.supportFragmentManager.findFragmentByTag("tag_user_story_execution")?.view != null }
        page.tap(R.id.actionYesBtn)
        assertTrue(page.view(R.id.actionYesBtn).isSelected)
        assertTrue(page.view(R.id.answerViewContainer).isShown && page.view(R.id.actionSubmitReportBtn).isShown)
        story.pause().stop().destroy()
    }

    // On the accepted invitation's exploratory test during a running session, by touch: the overview's Extend session
    // opens the extend sheet; the Bugs tab shows the cycle's bugs, whose first row opens the bug screen, where the
    // message field and its send button post a comment; the bug form's Submit, reached by dragging the form up, is held
    // back with the empty required fields' errors.
    @Test
    fun aFingerReachesTheCycleTabsTheBugScreenAndTheBugForm() {
        loadKoinModules(listOf(app.di.cycleListsModule, app.di.bugsModule))
        app.di.ApiSettings.pusherHost = "127.0.0.1"
        app.di.ApiSettings.pusherPort = 9
        standIn.acceptInvitation("ti1")
        standIn.invitationCycle("ti1")["activity_sessions_enabled"] = true
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a1", "subject_id" to "ti1", "subject_type" to "TesterInvitation",
            "test_cycle_id" to "tc1", "title" to "Checkout flow", "time_left" to 1200, "total_length" to 1800)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val cycle = Robolectric.buildActivity(io.test.android.invitations.test.TestInvitationDetailsActivity::class.java,
            io.test.android.invitations.test.TestInvitationDetailsActivity.createIntent(context, "ti1", "tc1", "Checkout flow",
                io.test.android.data.model.TestCycleCategory.FUNCTIONAL)).setup()
        val overview = cycle.get()
        overview.tap(R.id.btn_extend_session)
        val extendSheet = overview.shownDialog(io.test.android.submission.ExtendSessionFragment::class.java)
        waitFor { extendSheet.requireView().findViewById<View>(R.id.actionStartButton).isShown }
        assertTrue(extendSheet.requireView().findViewById<View>(R.id.timeLengthsRv).isShown)
        extendSheet.dismiss()

        val tabs = overview.view(R.id.tabLayout) as com.google.android.material.tabs.TabLayout
        // Tabs have no id of their own, so the tab's view is touched directly; index 2 is the Bugs
        // tab.
        overview.touch(tabs.getTabAt(2)!!.view)
        assertEquals(2, (overview.view(R.id.pager) as androidx.viewpager2.widget.ViewPager2).currentItem)
        val bugs = overview.view(R.id.bugsRv) as androidx.recyclerview.widget.RecyclerView
        // childCount counts only attached rows, so 2 means both of the cycle's bugs are bound.
        waitFor { bugs.isShown && bugs.childCount == 2 }
        overview.touch(bugs.getChildAt(0))
        // peek waits without consuming; the next line then takes that same intent.
        waitFor { org.robolectric.Shadows.shadowOf(overview).peekNextStartedActivity() != null }
        val opened = org.robolectric.Shadows.shadowOf(overview).nextStartedActivity
        val bugId = opened.getStringExtra("key_bug_report_id")!!
        // Robolectric records started activities without running them, so the recorded intent is
        // built into a screen here.
        val bugScreen = Robolectric.buildActivity(io.test.android.testcycles.BugReportActivity::class.java, opened).setup()
        val bug = bugScreen.get()
        waitFor { bug.view(R.id.commentsSelector).isShown }
        bug.tap(R.id.input)
        (bug.view(R.id.input) as android.widget.EditText).setText("Also on the tablet.")
        bug.tap(R.id.btn_send)
        // orEmpty covers the time before any comment exists for this bug.
        waitFor { (standIn.table("bug_comments")[bugId] as List<*>?).orEmpty().isNotEmpty() }
        assertEquals("Also on the tablet.", ((standIn.table("bug_comments")[bugId] as List<*>).single() as Map<*, *>)["body"])
        bugScreen.pause().stop().destroy()
        cycle.pause().stop().destroy()

        val formScreen = Robolectric.buildActivity(io.test.android.submission.BriveVikActivity::class.java,
            io.test.android.submission.BriveVikActivity.createIntent(context, "tc1")).setup()
        val page = formScreen.get()
        val form = page.view(R.id.briveVikForm) as androidx.recyclerview.widget.RecyclerView
        // At least five bound rows before dragging, so the form is filled in before it is
        // scrolled.
        waitFor { form.childCount >= 5 }
        page.dragUpUntilShown(R.id.submitBugBtn)
        page.tap(R.id.submitBugBtn)
        // Rows are found by label among attached children; first throws if that row is scrolled
        // off and detached.
        fun error(label: String) = (0 until form.childCount).map(form::getChildAt)
            .first { it.findViewById<android.widget.TextView>(R.id.titleTv)?.text == label }.findViewById<View>(R.id.errorTv)
        waitFor { error("Title").isShown }
        assertTrue(error("Title").isShown && error("Actual result").isShown)
        // No POST reached the bug endpoint: the empty required fields kept the form from
        // submitting.
        assertTrue(standIn.requests.none { it.method == "POST" && it.path!!.endsWith("/bugs/tc1") })
        formScreen.pause().stop().destroy()
    }

    // a finger's down and up at the middle of [target] (also a view without an id of its own: a tab, a list row)
    private fun Activity.touch(target: View, name: String = target.javaClass.simpleName) {
        waitFor { target.isShown && target.width > 0 && target.height > 0 }
        // Window coordinates, because the events go to the decor view, whose origin is the
        // window's.
        val at = IntArray(2).also(target::getLocationInWindow)
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        // A view can be shown and laid out yet lie outside the window. Only a centre inside the
        // decor view's bounds is one a finger could reach.
        assertTrue("$name is out of a finger's reach",
            target.width > 0 && x >= 0 && y >= 0 && x < window.decorView.width && y < window.decorView.height)
        // Down and up share one time and one point, so this is a tap with no movement.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        // The view posts its click on ACTION_UP, so the looper is idled before the caller checks
        // the result.
        ShadowLooper.idleMainLooper()
    }

    // a finger dragging the screen's middle upwards, a few times if needed, until [id] lies within the screen
    private fun Activity.dragUpUntilShown(id: Int) {
        val root = window.decorView
        // Inside means the view's bottom edge is at or above the window's bottom.
        fun inside() = view(id).let { v -> IntArray(2).also(v::getLocationInWindow)[1] + v.height <= root.height }
        // At most 8 drags; the assertion below fails if the view still lies below the screen.
        repeat(8) {
            if (inside()) return
            val x = root.width / 2f
            val from = root.height * 0.7f
            // Each drag covers half the window's height, from 70% down to 20%.
            val to = root.height * 0.2f
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, y: Float, at: Long) {
                val event = MotionEvent.obtain(down, at, action, x, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
            }
            send(MotionEvent.ACTION_DOWN, from, down)
            (1..10).forEach { step -> send(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, down + 30L * step) }
            // Up comes 30 ms after the last move, at the end point.
            send(MotionEvent.ACTION_UP, to, down + 330)
            ShadowLooper.idleMainLooper()
        }
        assertTrue("${resources.getResourceEntryName(id)} stays below the screen", inside())
    }

    // At a phone's size, once the pages have loaded, a finger opens Explore's Available tasks and Dashboard's
    // Activity history by their tabs, picks an OS version on the connect page that the Me tab's device opens, and opens
    // Edit profile by its icon.
    @Test
    fun aFingerOpensTheTabsPicksAnOsVersionAndEditsTheProfile() {
        loadKoinModules(app.di.devicesModule)
        // commit writes synchronously, so the id is stored before Landing starts.
        ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("DevicePreferences", 0)
            .edit().putString("device_unique_id", "install-1").commit()
        fun Activity.tapTab(tabs: Int, position: Int) {
            waitFor { findViewById<com.google.android.material.tabs.TabLayout?>(tabs)?.getTabAt(position) != null }
            touch(findViewById<com.google.android.material.tabs.TabLayout>(tabs).getTabAt(position)!!.view)
        }
        // the OS of the seed's device offers 14 browsers, a list longer than the connect page
        val os = standIn.table("operating_system")
        // The seed's browsers plus these 8 make the 14 that the connect page waits for below.
        os["browsers"] = (os["browsers"] as List<*>) + (1..8).map { mapOf("id" to "br-$it", "name" to "Browser $it", "key" to "b$it", "browser_id" to "b$it") }
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup()
        val home = landing.get()
        // A list that is not inflated yet counts as 0 rows.
        val rows = { id: Int -> home.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView?>(id)?.childCount ?: 0 }
        // a few frames' time, in which the window lays out what has loaded, as a device's would before a finger comes
        val frames = { ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS) }
        waitFor { rows(R.id.invitationsRv) > 0 }
        frames()
        // Checked again after the frames, so the rows survived layout and were not only bound
        // briefly.
        assertTrue("the invitations page shows no invitation", rows(R.id.invitationsRv) > 0)
        home.tapTab(R.id.exploreTabLayout, 1)
        assertEquals(1, (home.view(R.id.explorePager) as androidx.viewpager2.widget.ViewPager2).currentItem)
        waitFor { home.window.decorView.findViewById<View?>(R.id.jalroDexRv)?.isShown == true }
        assertTrue(home.view(R.id.jalroDexRv).isShown)

        home.tap(R.id.dashboardTab)
        waitFor { rows(R.id.commentsRv) > 0 }
        frames()
        home.tapTab(R.id.dashboardTabLayout, 1)
        assertEquals(1, (home.view(R.id.dashboardPager) as androidx.viewpager2.widget.ViewPager2).currentItem)
        waitFor { home.window.decorView.findViewById<View?>(R.id.historyLengthsRv)?.isShown == true }
        assertTrue(home.view(R.id.historyLengthsRv).isShown)

        home.tap(R.id.meTab)
        // Waits until the registration card is hidden before the device's edit button is tapped.
        waitFor { home.window.decorView.findViewById<View?>(R.id.deviceRegistrationCard)?.visibility == View.GONE }
        frames()
        home.tap(R.id.editDeviceBtn)
        val connect = Robolectric.buildActivity(io.test.android.deviceregistration.RegisterDeviceActivity::class.java,
            org.robolectric.Shadows.shadowOf(home).nextStartedActivityForResult.intent).setup()
        val page = connect.get()
        val shown = { page.window.decorView.findViewById<android.widget.TextView?>(R.id.osVersion)?.text?.toString() }
        // Waits for both the current OS version and all 14 browsers, so the pick below is made on
        // a fully loaded page.
        waitFor { !shown().isNullOrEmpty() && (page.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.browsersRv)?.adapter?.itemCount ?: 0) == 14 }
        frames()
        val before = shown()
        page.tap(R.id.osVersion)
        waitFor { page.window.decorView.findViewById<android.widget.TextView?>(R.id.osVersionText)?.text?.isNotEmpty() == true }
        val picked = (page.view(R.id.osVersionText) as android.widget.TextView).text.toString()
        page.tap(R.id.osVersionText)
        waitFor { shown() == picked }
        // The pick has to differ from the starting value, or the equality below would prove
        // nothing.
        assertTrue(picked != before)
        assertEquals(picked, shown())
        connect.pause().stop().destroy()

        frames()
        home.tap(R.id.editProfileIcon)
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment
        assertEquals(R.id.editProfileFragment, host.navController.currentDestination?.id)
        landing.pause().stop().destroy()
    }
}
