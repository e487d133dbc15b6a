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
// Me tab, the toolbar's settings button and back, then the Me tab's Invite friends row, which opens invite friends; on a pending user story's execution page (opened as
// the history opens it) Yes picks the passed result, which shows the result form and its submit button.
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
        waitFor { window.decorView.findViewById<View?>(id)?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
        val target = view(id)
        val at = IntArray(2).also(target::getLocationInWindow)
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        assertTrue("${resources.getResourceEntryName(id)} is out of a finger's reach",
            target.width > 0 && target.height > 0 && x < window.decorView.width && y < window.decorView.height)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        ShadowLooper.idleMainLooper()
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
        landing.pause().stop().destroy()

        val intent = UserStoryTestingDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), FeatureDetailsSubData(testCycleId = "tc1", title = "Checkout"), "usv1"
        )
        val story = Robolectric.buildActivity(UserStoryTestingDetailsActivity::class.java, intent).setup()
        val page = story.get()
        waitFor { page.supportFragmentManager.findFragmentByTag("tag_user_story_execution")?.view != null }
        page.tap(R.id.actionYesBtn)
        assertTrue(page.view(R.id.actionYesBtn).isSelected)
        assertTrue(page.view(R.id.answerViewContainer).isShown && page.view(R.id.actionSubmitReportBtn).isShown)
        story.pause().stop().destroy()
    }

    // issue 44: at a phone's size, once the pages have loaded, a finger opens Explore's Available tasks and Dashboard's
    // Activity history by their tabs, picks an OS version on the connect page that the Me tab's device opens, and opens
    // Edit profile by its icon.
    @Test
    fun aFingerOpensTheTabsPicksAnOsVersionAndEditsTheProfile() {
        loadKoinModules(app.di.devicesModule)
        ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("DevicePreferences", 0)
            .edit().putString("device_unique_id", "install-1").commit()
        fun Activity.tapTab(tabs: Int, position: Int) {
            val layout = { findViewById<com.google.android.material.tabs.TabLayout?>(tabs)?.getTabAt(position)?.view }
            waitFor { (layout()?.width ?: 0) > 0 }
            val tab = layout()!!
            val at = IntArray(2).also(tab::getLocationInWindow)
            val x = at[0] + tab.width / 2f
            val y = at[1] + tab.height / 2f
            assertTrue("tab $position is out of a finger's reach", x < window.decorView.width && y < window.decorView.height)
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                MotionEvent.obtain(time, time, action, x, y, 0).also { window.decorView.dispatchTouchEvent(it) }.recycle()
            }
            ShadowLooper.idleMainLooper()
        }
        // the OS of the seed's device offers 14 browsers, a list longer than the connect page
        val os = standIn.table("operating_system")
        os["browsers"] = (os["browsers"] as List<*>) + (1..8).map { mapOf("id" to "br-$it", "name" to "Browser $it", "key" to "b$it", "browser_id" to "b$it") }
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup()
        val home = landing.get()
        val rows = { id: Int -> home.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView?>(id)?.childCount ?: 0 }
        // a few frames' time, in which the window lays out what has loaded, as a device's would before a finger comes
        val frames = { ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS) }
        waitFor { rows(R.id.invitationsRv) > 0 }
        frames()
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
        waitFor { home.window.decorView.findViewById<View?>(R.id.deviceRegistrationCard)?.visibility == View.GONE }
        frames()
        home.tap(R.id.editDeviceBtn)
        val connect = Robolectric.buildActivity(io.test.android.deviceregistration.RegisterDeviceActivity::class.java,
            org.robolectric.Shadows.shadowOf(home).nextStartedActivityForResult.intent).setup()
        val page = connect.get()
        val shown = { page.window.decorView.findViewById<android.widget.TextView?>(R.id.osVersion)?.text?.toString() }
        waitFor { !shown().isNullOrEmpty() && (page.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.browsersRv)?.adapter?.itemCount ?: 0) == 14 }
        frames()
        val before = shown()
        page.tap(R.id.osVersion)
        waitFor { page.window.decorView.findViewById<android.widget.TextView?>(R.id.osVersionText)?.text?.isNotEmpty() == true }
        val picked = (page.view(R.id.osVersionText) as android.widget.TextView).text.toString()
        page.tap(R.id.osVersionText)
        waitFor { shown() == picked }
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
