package io.test.android.start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.getNetworkModule
import app.prefs.UserPreferences
import app.repository.LoginRepository
import com.google.firebase.messaging.RemoteMessage
import io.test.android.api.service.MessagingService
import io.test.android.login.DeepLinkActivity
import io.test.android.login.LandingActivity
import io.test.android.login.LoginActivity
import io.test.android.testcase.overview.execution.FeatureTestCasesActivity
import io.test.android.testcycles.BugReportActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

// Deep links and push messages: a …/testnow link, a Branch link opening the login screen and a
// push data message reach the screen that DeeplinkRouter picks for the logged-in tester; a new FCM token is
// registered with the server.
@RunWith(RobolectricTestRunner::class)
class DeeplinkPushTest {
    private val standIn = TesterApiStandIn()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        ApiSettings.baseUrl = standIn.start()
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule())
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    /**
     * runBlocking waits for the login to finish, so the session exists before any intent is built
     * or any message arrives.
     */
    private fun logIn() = runBlocking { koin.get<LoginRepository>().login("qr-login-1") }  // tester u1

    @Test
    fun aTestnowLinkOpensItsScreenForTheLoggedInTester() {
        logIn()
        // Local helper that builds the link for a given tester id, checks that the manifest
        // resolves it to DeepLinkActivity, and returns the intent that activity starts. The
        // activity is destroyed once that intent has been read.
        fun open(testerId: String): Intent {
            val link = Uri.parse("https://portal.example/app/testnow?screen_name=test_feature&tester_id=$testerId" +
                "&test_cycle_id=tc1&test_feature_id=f1&test_feature_title=Checkout")
            val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
            // resolveActivity with the BROWSABLE category exercises the manifest's intent filter
            // rather than an explicit class.
            assertEquals(DeepLinkActivity::class.java.name, context.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
            val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup()
            return shadowOf(activity.get()).nextStartedActivity.also { activity.destroy() }
        }
        val screen = open("u1")
        assertEquals(FeatureTestCasesActivity::class.java.name, screen.component?.className)
        assertEquals("f1", screen.getStringExtra("key_feature_id"))
        // a link meant for another tester restarts Landing with the unauthorized message
        val restart = open("u2")
        assertEquals(LandingActivity::class.java.name, restart.component?.className)
        assertEquals("This notification is for another tester account. Log in with that account to open it.",
            restart.getStringExtra(LandingActivity.KEY_RESTART_MESSAGE_EXTRA))
    }

    @Test
    fun aBranchLinkTakesTheLoggedInTesterFromTheLoginScreenToItsScreen() {
        logIn()
        val link = Uri.parse("https://link.example/open?screen_name=bug_details&tester_id=u1&test_cycle_id=tc1&bug_id=b1")
        // The link goes to LoginActivity, not DeepLinkActivity. With a session already stored,
        // LoginActivity must forward to the bug screen and finish itself.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val screen = shadowOf(login.get()).nextStartedActivity
        assertEquals(BugReportActivity::class.java.name, screen.component?.className)
        assertEquals("b1", screen.getStringExtra("key_bug_report_id"))
        assertTrue(login.get().isFinishing)
        login.destroy()
    }

    @Test
    fun aPushDataMessagePostsANotificationThatOpensItsScreen() {
        // Resolving the messaging action proves the manifest registers MessagingService. The test
        // then calls the service directly instead of delivering a real message.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        assertEquals(MessagingService::class.java.name, context.packageManager.resolveService(event, 0)?.serviceInfo?.name)
        val service = Robolectric.buildService(MessagingService::class.java).create()
        // A data-only message: the title and body travel as data keys, and the assertions below
        // expect the service to build the notification from them.
        val message = RemoteMessage.Builder("tester@fcm").setData(mapOf("screen_name" to "bug_details", "tester_id" to "u1",
            "test_cycle_id" to "tc1", "bug_id" to "b1", "notification_title" to "New comment", "notification_body" to "On your bug")).build()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        service.get().onMessageReceived(message)  // logged out: push is off, nothing is shown
        assertEquals(0, notifications.allNotifications.size)
        logIn()
        service.get().onMessageReceived(message)
        val notification = notifications.allNotifications.single()
        assertEquals("New comment", notification.extras.getString("android.title"))
        // The pending intent's saved intent is the screen the notification opens when tapped.
        val screen = shadowOf(notification.contentIntent).savedIntent
        assertEquals(BugReportActivity::class.java.name, screen.component?.className)
        assertEquals("b1", screen.getStringExtra("key_bug_report_id"))
        service.destroy()
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServer() {
        logIn()
        val service = Robolectric.buildService(MessagingService::class.java).create()
        service.get().onNewToken("fcm-token-1")
        // The token upload is asynchronous. The loop idles the main looper with 50 ms sleeps, up
        // to 100 rounds, while the stored token is still empty; once it is set, the remaining
        // rounds do nothing.
        repeat(100) { if (koin.get<UserPreferences>().deviceToken.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        // A last idle lets work posted after the preference was written run before the server
        // table is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("fcm-token-1", standIn.table("device_tokens")["u1"])
        assertEquals("fcm-token-1", koin.get<UserPreferences>().deviceToken)
        service.destroy()
    }
}
