package io.test.android.me

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.getNetworkModule
import app.di.meModule
import app.repository.LoginRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.test.android.R
import io.test.android.login.LandingActivity
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// The stand-in server and the app's Koin modules (with meModule) for the Me tab's tests; logs in a seeded tester.
class MeStandIn(loginToken: String = "qr-login-1") {
    val server = TesterApiStandIn()
    val koin: Koin
    /**
     * These are kept so stop can destroy every launched activity.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    init {
        // The address is set before Koin starts and before the login makes the first call.
        ApiSettings.baseUrl = server.start()
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule(), meModule)
        }.koin
        // Login blocks so the tester is logged in before any activity launches.
        runBlocking { koin.get<LoginRepository>().login(loginToken) }
    }

    /** Starts [activity] (with [intent]) as the app would; [stop] destroys it, so its views and compositions don't outlive
     *  the test (a composition left alive keeps later tests' Compose from idling). */
    fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).also { opened += it }.setup().get()

    fun stop() {
        try {
            // Activities are torn down newest first, because later ones were opened from earlier
            // ones. Each goes through pause, stop and destroy in that order.
            opened.asReversed().forEach { it.pause().stop().destroy() }
            scenarios.forEach { it.close() }
        } finally {
            stopKoin()
            server.stop()
        }
    }

    /** Waits, running the main looper, until the app has called [path] and handled the answer (before Compose is
     *  asked anything: a refresh indicator that spins while loading keeps Compose from ever idling). */
    fun awaitCall(path: String, method: String? = null, times: Int = 1) {
        val end = System.currentTimeMillis() + 5000
        // This waits up to 5 s for [times] matching calls, also checking the method when one is
        // given. A timeout does not throw, so the caller's assertions report it.
        while (System.currentTimeMillis() < end && server.requests.count { it.path!!.endsWith(path) && (method == null || it.method == method) } < times) idle()
        // The extra 20 rounds, about 400 ms, let the answer reach the views.
        repeat(20) { idle() }
    }

    /** On [landing], opens the Me tab's level entry and waits until [rule] shows the level screen with the tester's level. */
    fun openTesterLevel(landing: LandingActivity, rule: ComposeTestRule) {
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meTab
        awaitCall("registered_devices/search")
        landing.findViewById<View>(R.id.levelContainer).performClick()
        awaitCall("me/level")
        // The frame is advanced by hand on each check, for rules whose clock does not advance on
        // its own.
        rule.waitUntil(5000) {
            rule.mainClock.advanceTimeByFrame(); org.robolectric.shadows.ShadowLooper.idleMainLooper()
            rule.onAllNodes(hasText("Approved bugs")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun idle() {
        // The sleep gives background threads time to answer before the posted work runs.
        Thread.sleep(20)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /** Shows [fragment] in a plain FragmentActivity, as the app's nav host shows it. */
    fun show(fragment: Fragment): ActivityScenario<FragmentActivity> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric launches only activities the package manager knows, so the plain
        // FragmentActivity is registered first.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, FragmentActivity::class.java))
        return ActivityScenario.launch(FragmentActivity::class.java).also { scenarios += it }.onActivity {
            // commitNow means the fragment is attached by the time onActivity returns.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }
}
