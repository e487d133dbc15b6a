/*
 * Runs the start screens in Robolectric with the app's real Koin modules, against a local server
 * from standIn, so login and ban outcomes follow the server's answers. setUp sets
 * ApiSettings.baseUrl before starting Koin, and it keeps the Koin instance so tests can read
 * UserPreferences after a login. settle alternates idling the main looper with short sleeps,
 * because the work these tests wait for is not done after a single idle. The next screen is never
 * launched by the system: each test takes the started intent from a Robolectric shadow and builds
 * that activity from it by hand.
 */
package io.test.android.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.getNetworkModule
import app.di.meModule
import app.prefs.UserPreferences
import io.test.android.R
import io.test.android.login.DeepLinkActivity
import io.test.android.login.LandingActivity
import io.test.android.login.LoginActivity
import io.test.android.login.ui.explore.ExploreFragment
import io.test.android.login.ScanQRCodeActivity
import io.test.android.profile.BannedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// The start's screens against the stand-in: login without a token, the code deep link (Landing, or the
// ban screen), and Landing's bottom navigation.
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    /**
     * A new server for each test instance, so tokens and requests from one test do not carry over.
     */
    private val standIn = TesterApiStandIn()
    /**
     * koin is kept so tests can read the stored token after a login.
     */
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        ApiSettings.baseUrl = standIn.start()
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // These are the app's own modules plus the network module, which reads the base URL
            // set just above.
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule(), meModule)
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    /**
     * settle tries at most 100 times with 50 ms sleeps, about 5 s, and returns as soon as done()
     * holds. On timeout it returns without failing, so the next assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    /**
     * Builds the VIEW intent a login redirect would deliver, with the code as a query parameter,
     * and sets the class explicitly so Robolectric builds DeepLinkActivity.
     */
    private fun codeLink(code: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("io.testio.android://oauth?code=$code"))
            .setClass(ApplicationProvider.getApplicationContext(), DeepLinkActivity::class.java)

    @Test
    fun withoutTokenTheLoginScreenShows() {
        // Fresh preferences hold no token, so LoginActivity stays open and starts nothing.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cirroLoginBtn).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCodeDeepLinkLogsInAndOpensLanding() {
        // standIn accepts "web-code-1" as a login code.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, codeLink("web-code-1")).setup().get()
        // DeepLinkActivity finishes once the code has been traded for a token.
        settle { activity.isFinishing }
        assertTrue(koin.get<UserPreferences>().hasApiToken())
        assertEquals(LandingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // with the token stored, the login screen goes on to Landing by itself
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(LandingActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun theQrLoginTradesTheScannedCodeAndOpensLanding() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(android.Manifest.permission.CAMERA)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.qrLoginBtn).performClick()
        // nextStartedActivity consumes the intent; the same intent is then used to build the scan
        // screen.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ScanQRCodeActivity::class.java.name, next.component?.className)
        val scan = Robolectric.buildActivity(ScanQRCodeActivity::class.java, next).setup().get()
        // submitQrCode is called on the view model directly, so no camera frames are needed.
        scan.viewModel.submitQrCode("not-a-code")  // a code the server does not know: scanning resumes
        // paused turning false means the rejected code let scanning resume.
        settle { scan.viewModel.paused.value == false }
        // peek leaves the queue untouched; null means the rejected code opened no screen.
        assertNull(shadowOf(scan).peekNextStartedActivity())
        scan.viewModel.submitQrCode("web-code-1")
        // The wait uses peek so that the intent is still there for the assertion that follows.
        settle { shadowOf(scan).peekNextStartedActivity() != null }
        assertEquals(LandingActivity::class.java.name, shadowOf(scan).nextStartedActivity.component?.className)
        assertTrue(koin.get<UserPreferences>().hasApiToken())
    }

    @Test
    fun aBannedProfileOpensTheBanScreen() {
        // For "web-code-2" the server's answer leads to the ban screen instead of Landing.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, codeLink("web-code-2")).setup().get()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val banned = shadowOf(activity).nextStartedActivity
        assertEquals(BannedActivity::class.java.name, banned.component?.className)
        // logged in to support: its three buttons, not the other branch's two
        val screen = Robolectric.buildActivity(BannedActivity::class.java, banned).setup().get()
        // The five visibilities are listed in the same order as the five ids mapped below.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.contactSupport, R.id.goToCirroFirst, R.id.logout, R.id.goToCirroSecond, R.id.mainLogout).map { screen.findViewById<View>(it).visibility })
        // contact support opens the support chat, log out goes back to the login screen
        screen.findViewById<View>(R.id.contactSupport).performClick()
        // Support is opened with an ACTION_VIEW intent; only the action is checked.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        screen.findViewById<View>(R.id.logout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // not logged in to support: the main button logs out too
        val other = Robolectric.buildActivity(BannedActivity::class.java, BannedActivity.createIntent(screen, "", false)).setup().get()
        other.findViewById<View>(R.id.mainLogout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(other).nextStartedActivity.component?.className)
    }

    @Test
    fun theBottomNavigationSwitchesTheLandingTabs() {
        // The controller is kept so the activity can be destroyed at the end.
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup()
        val activity = landing.get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment).navController
        val bottom = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        // Explore is the start destination, before any tab is tapped.
        assertEquals(R.id.exploreTab, nav.currentDestination?.id)
        // the Explore tab is the real ExploreFragment
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)!!
            .childFragmentManager.primaryNavigationFragment is ExploreFragment)
        // The loop ends on Explore again, so a switch back from another tab is checked too.
        for (tab in listOf(R.id.dashboardTab, R.id.learnTab, R.id.meTab, R.id.exploreTab)) {
            bottom.selectedItemId = tab
            // Idling the looper lets each navigation finish before the destination is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, nav.currentDestination?.id)
        }
        // Destroying the activity takes it through its teardown before the test ends.
        landing.destroy()
    }
}
