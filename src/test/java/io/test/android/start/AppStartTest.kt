package io.test.android.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ApiSettings
import com.google.firebase.FirebaseApp
import io.test.android.R
import io.test.android.TesterMobileApplication
import io.test.android.login.DeepLinkActivity
import io.test.android.login.LandingActivity
import io.test.android.login.LoginActivity
import io.test.android.maintenance.AppMaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn

// The app's start in its host: Robolectric boots TesterMobileApplication (Koin, Coil, Firebase, Intercom), the
// login screen shows, the code deep link (as the web login returns it) logs in and Landing opens; each screen's
// visible texts are printed (README "Start": the start command). The Application's own maintenance check at start.
@RunWith(ManifestProvidersRunner::class)
@Config(application = TesterMobileApplication::class)
class AppStartTest {
    private val standIn = TesterApiStandIn()
    private val app get() = ApplicationProvider.getApplicationContext<TesterMobileApplication>()

    @Before
    fun setUp() {
        ApiSettings.baseUrl = standIn.start()
    }

    @After
    fun tearDown() {
        // The Application started Koin itself. Stopping it lets the next test's Application start
        // it again.
        stopKoin()
        standIn.stop()
    }

    private fun settle(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    // a text view shows its text, or its id where it has none
    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped together with all their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // A blank text shows as "#" plus the view's id name. The asserts below require that none
        // appears.
        view is TextView -> listOf(view.text.toString().ifBlank { "#" + view.resources.getResourceEntryName(view.id) })
        else -> emptyList()
    }

    private fun show(activity: Activity) =
        println("${activity.javaClass.simpleName} shows: ${texts(activity.window.decorView)}")

    @Test
    fun bootsAndLogsInWithTheCodeToLanding() {
        // FirebaseApp was initialised by TesterMobileApplication at boot.
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        show(login)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.cirroLoginBtn).visibility)
        assertTrue(texts(login.window.decorView).none { it.startsWith("#") })  // every button names its action

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("io.testio.android://oauth?code=web-code-1")).setClass(app, DeepLinkActivity::class.java)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // DeepLinkActivity finishes once the login is done and Landing is started.
        settle { deepLink.isFinishing }
        val next = shadowOf(deepLink).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component?.className)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        show(landing.get())
        landing.pause().stop().destroy()  // its loads end with it, before the stand-in stops
    }

    @Test
    fun aFailingPingAtStartOpensTheMaintenanceScreen() {
        standIn.table("service")["maintenance"] = true
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The maintenance screen is started from the application context, so it is read from the
        // app's shadow, not the activity's.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AppMaintenanceActivity::class.java.name, next.component?.className)
        val maintenance = Robolectric.buildActivity(AppMaintenanceActivity::class.java, next).setup()
        show(maintenance.get())
        assertTrue(texts(maintenance.get().window.decorView).none { it.startsWith("#") })  // its title and message
        maintenance.pause().stop().destroy()
    }
}
