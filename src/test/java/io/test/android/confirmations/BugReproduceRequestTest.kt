/*
 * Runs two activities in turn. BugReportActivity is launched only to capture the intent its
 * reproduce button starts for a result. That captured intent is then launched again with
 * launchActivityForResult, so BugReproduceDetailsActivity's result code can be read once it
 * closes. One standIn seeds both screens from its tables, records what they store, and keeps a
 * request log that shows a submit sent nothing. Koin must be started by startConfirmationScreens
 * before bugsModule is loaded on top of it, and every activity launches after that.
 */
package io.test.android.confirmations

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.bugsModule
import app.support.PermissionHelper
import io.test.android.R
import io.test.android.reproduce.BugReproduceDetailsActivity
import io.test.android.submission.AttachmentsListContainer
import io.test.android.testcycles.BugReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn

// Bug reproduce request, from the bug screen's reproduce button: the bug and its devices load from the stand-in,
// a submit without the reproduced/not-reproduced answer sends nothing, the answered report with a device's browser and
// an uploaded attachment is stored there and the screen closes with its result.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BugReproduceRequestTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own standIn with
     * fresh tables.
     */
    private val standIn = TesterApiStandIn()

    init {
        startConfirmationScreens(standIn)
        // loadKoinModules needs a started Koin context, so this line has to follow
        // startConfirmationScreens.
        loadKoinModules(bugsModule)
        // Seeds tester u1's current activity on invitation ti1 of cycle tc1, with time_left equal
        // to total_length (1800 of 1800 seconds), before any screen launches.
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a1", "subject_id" to "ti1", "subject_type" to "TesterInvitation",
            "test_cycle_id" to "tc1", "title" to "Checkout flow", "time_left" to 1800, "total_length" to 1800)
    }

    @After
    fun tearDown() {
        // Koin's global context must be stopped here, or the next test's start of Koin fails
        // because one is already running.
        stopKoin()
        standIn.stop()
    }

    @Test
    fun reproducesABugFromTheBugScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*PermissionHelper.getReadMediaPermission())
        // The use block returns the captured intent and closes BugReportActivity before the
        // details screen is launched from it.
        val request = ActivityScenario.launch<BugReportActivity>(BugReportActivity.createIntent(app, "tc1", "b1")).use { scenario ->
            var started: Intent? = null
            // started is a var outside the lambda because onActivity's block cannot return a
            // value.
            scenario.onActivity { bugScreen ->
                waitFor { bugScreen.view(R.id.reproduceBug).isVisible }
                bugScreen.view(R.id.reproduceBug).performClick()
                // nextStartedActivityForResult takes the intent the click recorded; it is null,
                // and .intent throws, if the click started nothing for a result.
                started = shadowOf(bugScreen).nextStartedActivityForResult.intent
            }
            started!!
        }
        // Checks that the captured intent names the details activity explicitly, so launching it
        // below opens that screen.
        assertEquals(BugReproduceDetailsActivity::class.java.name, request.component!!.className)
        ActivityScenario.launchActivityForResult<BugReproduceDetailsActivity>(request).use { scenario ->
            scenario.onActivity { activity ->
                val devices = activity.view(R.id.bugDevicesRv) as RecyclerView
                // The title and the device list arrive from background loads, so both are polled
                // together; exactly one device row is expected.
                waitFor { (activity.view(R.id.itemTitleTv, R.id.bugTitleView) as TextView).text.isNotEmpty() && devices.childCount == 1 }
                assertEquals("Crash on login", activity.text(R.id.itemTitleTv, R.id.bugTitleView))
                assertEquals("Steps", activity.text(R.id.stepsTitleTv))
                assertEquals(View.GONE, activity.view(R.id.attachmentsNoteTv).visibility)
                activity.view(R.id.actionSubmitReportBtn).performClick()
                // With no answer given, the request log must hold no POST whose path ends in
                // /reproduce.
                assertTrue(standIn.requests.none { it.method == "POST" && it.path!!.endsWith("/reproduce") })

                // The browser list is a RecyclerView nested in the first device row, and its rows
                // bind on their own, so it is waited for separately.
                val browsers = devices.getChildAt(0).findViewById<RecyclerView>(R.id.browserSelector)
                waitFor { browsers.childCount == 1 }
                browsers.getChildAt(0).performClick()
                activity.view(R.id.actionYesBtn, R.id.canReproduceBugView).performClick()
                activity.view(R.id.attachmentsHeader).performClick()
                // pickImage takes the picker intent the header click just started and returns a
                // temp file whose name starts with "crash".
                activity.pickImage("crash")
                val attachments = activity.view(R.id.fieldsContainer) as AttachmentsListContainer
                // The upload runs in the background, so the test waits for both the attachment and
                // the enabled submit button.
                waitFor { attachments.getAttachments().isNotEmpty() && activity.view(R.id.actionSubmitReportBtn).isEnabled }
                assertTrue(activity.view(R.id.actionSubmitReportBtn).isEnabled)
                activity.view(R.id.actionSubmitReportBtn).performClick()
                // scenario.result can only be read after the activity finishes, so this wait must
                // come before the assertions after the block.
                waitFor { activity.isFinishing }
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // bug_reproductions holds a list per bug; single() fails if the submit stored none or
            // more than one report.
            val stored = (standIn.table("bug_reproductions")["b1"] as List<*>).single() as Map<*, *>
            assertEquals(true, stored["positive"])
            assertEquals("dc2", (stored["device_configuration"] as Map<*, *>)["id"])
        }
    }
}
