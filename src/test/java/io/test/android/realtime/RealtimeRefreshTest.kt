/*
 * Starts Koin against a TesterApiStandIn and points ApiSettings at a PusherStandIn on 127.0.0.1.
 * It seeds the current activity for tester u1 and sets up PusherManagerService so its binder is
 * returned to anything that binds it. It then launches BugFixConfirmationDetailsActivity from
 * ActiveTaskData. The test waits for the timer text and the channel subscription, changes the
 * seeded time, triggers an event and waits for the timer to follow. tearDown stops Koin and both
 * servers and clears pusherHost.
 */
package io.test.android.realtime

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ApiSettings
import io.test.android.PusherManagerService
import io.test.android.R
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.dashboard.startDashboardKoin
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.PusherStandIn
import tester.standin.TesterApiStandIn

// Live refresh: a screen of the active task binds the realtime service, which subscribes the tester's private
// channel on the Pusher stand-in (signed by the server stand-in); an event there makes the screen reload the
// active task from the server.
@RunWith(RobolectricTestRunner::class)
class RealtimeRefreshTest {
    private val standIn = TesterApiStandIn()
    private val pusher = PusherStandIn()

    @After
    fun tearDown() {
        // ApiSettings is shared by every test, so pusherHost is cleared here; pusherKey and
        // pusherPort are left as set.
        stopKoin()
        standIn.stop()
        pusher.stop()
        ApiSettings.pusherHost = null
    }

    @Test
    fun eventOnTesterChannelRefreshesScreen() {
        // Koin is started inside the test, after the servers are created and before anything reads
        // it.
        startDashboardKoin(standIn)
        ApiSettings.pusherKey = PusherStandIn.KEY
        ApiSettings.pusherHost = "127.0.0.1"
        // start returns the port the Pusher server listens on.
        ApiSettings.pusherPort = pusher.start()
        val task = mutableMapOf<String, Any?>("activity_id" to "a1", "subject_id" to "bfc1",
            "subject_type" to "InternalBugFixConfirmation", "title" to "Crash on login", "time_left" to 600, "total_length" to 900)
        // The seeded row is keyed by tester id "u1". A time_left of 600 seconds shows as 10:00,
        // and the later 1800 shows as 30:00.
        standIn.table("current_activity")["u1"] = task
        // The service as PusherActivity binds it (its default event and channel prefix).
        val app = ApplicationProvider.getApplicationContext<Application>()
        val binder = Robolectric.setupService(PusherManagerService::class.java)
            .onBind(Intent().putExtra("event_name", "current_activity_updated").putExtra("channel_prefix", "private-tester_"))
        // With this registered, a bindService call for PusherManagerService is handed the binder
        // created above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PusherManagerService::class.java), binder)
        val intent = ActiveTaskData(taskId = "bfc1", title = "Crash on login", taskType = ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION)
            .getIntentToNavigate(app)!!
        ActivityScenario.launch<BugFixConfirmationDetailsActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val time = activity.view(R.id.remainingTimeTv, R.id.taskWithProgress) as TextView
            // Both the timer and the subscription are awaited, so the event below reaches a
            // subscribed channel; the channel name is the bound prefix plus "u1".
            waitFor { time.text.toString() == "10:00" && pusher.isSubscribed("private-tester_u1") }
            assertTrue(pusher.isSubscribed("private-tester_u1"))
            // The seeded time is changed before the event, so 30:00 can only appear through a
            // reload from the server.
            task["time_left"] = 1800
            // The event name must match the "event_name" the service was bound with.
            pusher.trigger("private-tester_u1", "current_activity_updated", "{\"id\":\"a1\"}")
            waitFor { time.text.toString() == "30:00" }
            assertEquals("30:00", time.text.toString())
        } }
    }
}
