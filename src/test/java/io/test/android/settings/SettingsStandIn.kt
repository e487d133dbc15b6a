package io.test.android.settings

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.getNetworkModule
import app.di.meModule
import app.di.settingsModule
import app.repository.LoginRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.test.android.R
import io.test.android.login.LandingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tester.standin.TesterApiStandIn
import java.time.Duration

// The stand-in server and the app's Koin modules (with settingsModule), a seeded tester logged in; opens the settings
// the way the app does: Landing, the Me tab, its toolbar's settings button.
class SettingsStandIn {
    val server = TesterApiStandIn()
    val koin: Koin
    private var landing: ActivityController<LandingActivity>? = null

    init {
        ApiSettings.baseUrl = server.start()
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule(), settingsModule, meModule)
        }.koin
        // The seeded tester u1 is logged in synchronously, before any screen opens, so every page
        // loads that tester's data.
        runBlocking { koin.get<LoginRepository>().login("qr-login-1") }
    }

    // Destroys the Landing it opened (a live activity keeps later Compose tests from idling), then stops Koin and the server.
    fun stop() {
        // Koin and the server are stopped even if tearing down the activity throws.
        try {
            landing?.pause()?.stop()?.destroy()
        } finally {
            stopKoin()
            server.stop()
        }
    }

    /**
     * Runs at most 100 rounds of idling plus a 50 ms sleep, about 5 s. If done never holds it
     * returns quietly, and the caller's assertion then fails.
     */
    fun settle(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    fun openSettings(): Pair<LandingActivity, NavController> {
        // setup() runs the activity through create, start and resume. The controller is kept so
        // stop() can destroy the activity.
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().also { landing = it }.get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment).navController
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meTab
        // The idle lets the tab switch navigate before the Me toolbar's settings button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.settingsBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        return activity to nav
    }
}

// Lets the pages' query debounce (500 ms on the main looper's clock) pass in steps until [condition] holds.
fun ComposeTestRule.waitStepping(condition: () -> Boolean) = waitUntil(5000) {
    // Each check moves the main looper's clock 100 ms, so a 500 ms debounce passes after five
    // checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    condition()
}

/**
 * Waits, stepping the clock, until some node shows the text.
 */
fun ComposeTestRule.waitForText(text: String) = waitStepping { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
