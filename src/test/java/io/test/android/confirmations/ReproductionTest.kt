/*
 * Launches FensaTraDetailsActivity from the intent that ActiveTaskData builds for a
 * BUG_REPRODUCTION task. It then drives that one screen through three submits in order: the first
 * has no answer, the second has no device, and the third is complete. After each held-back submit,
 * the error view of the missing field is checked, and the request log must hold no path ending in
 * /report. The outcome is read back from standIn's reproductions, reproduction_reports and
 * current_activity tables.
 */
package io.test.android.confirmations

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.support.PermissionHelper
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.submission.AttachmentsListContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// Reproduction, opened from the tester's active task: the invitation loads from the stand-in, accepting it
// there opens the report form, a report without the reproduced/not-reproduced answer is held back, so is one without
// a device, with the device's error, and the answered report on the asked-for device with an uploaded file is stored there, which ends the task, and the screen closes.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReproductionTest {
    private val standIn = TesterApiStandIn()

    init {
        startConfirmationScreens(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun acceptsHoldsBackAnUnansweredReportAndSubmitsAnAnsweredOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*PermissionHelper.getReadMediaPermission())
        val task = ActiveTaskData(taskId = "r1", title = "Crash on login", taskType = ActiveTaskType.BUG_REPRODUCTION)
        // getIntentToNavigate returns a nullable intent; the !! fails the test if this task type
        // yields no screen.
        val intent = task.getIntentToNavigate(app)!!
        // The whole flow runs in one onActivity block, so every step acts on the same activity
        // instance on the main thread.
        ActivityScenario.launch<FensaTraDetailsActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val title = activity.view(R.id.itemTitleTv, R.id.bugTitleView) as TextView
            waitFor { title.text.isNotEmpty() }
            assertEquals("Crash on login", title.text.toString())
            activity.view(R.id.actionStartReproductionBtn).performClick()
            waitFor { activity.view(R.id.actionSubmitReportBtn).visibility == View.VISIBLE }
            // Accepting must already have changed r1's status in standIn by the time the submit
            // button shows.
            assertEquals("accepted", (standIn.table("reproductions")["r1"] as Map<*, *>)["status"])
            activity.view(R.id.actionSubmitReportBtn).performClick()
            // Drains the main looper so whatever the click posted has run before the error views
            // are read.
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, activity.view(R.id.errorTv, R.id.canReproduceBugView).visibility)
            assertEquals("Can you reproduce this bug", activity.text(R.id.bugFieldTitleTv, R.id.canReproduceBugView))
            assertEquals(View.GONE, activity.view(R.id.attachmentsNoteTv, R.id.attachmentsView).visibility)
            assertTrue(standIn.requests.none { it.requestUrl!!.encodedPath.endsWith("/report") })

            activity.view(R.id.actionYesBtn, R.id.canReproduceBugView).performClick()
            activity.view(R.id.attachmentsHeader).performClick()
            activity.pickImage("crash")
            val attachments = activity.view(R.id.fieldsContainer, R.id.attachmentsView) as AttachmentsListContainer
            // The picked file is uploaded in the background, so the test waits until the container
            // lists it before submitting.
            waitFor { attachments.getAttachments().isNotEmpty() }
            activity.view(R.id.actionSubmitReportBtn).performClick()
            ShadowLooper.idleMainLooper()
            // The answer and the file are now given, so only the device selector's error view is
            // expected.
            assertEquals(View.VISIBLE, activity.view(R.id.errorTv, R.id.deviceSelectorView).visibility)
            assertTrue(standIn.requests.none { it.requestUrl!!.encodedPath.endsWith("/report") })

            val devices = activity.view(R.id.bugDevicesRv, R.id.deviceSelectorView) as RecyclerView
            waitFor { devices.childCount == 1 }
            // The click goes to the row's radio button, not to the row itself.
            devices.getChildAt(0).findViewById<View>(R.id.deviceRadioButton).performClick()
            activity.view(R.id.actionSubmitReportBtn).performClick()
            waitFor { activity.isFinishing }
            val stored = standIn.table("reproduction_reports")["r1"] as Map<*, *>
            // Answer, device id and attachment count are compared as one list, so a failure shows
            // all three values at once.
            assertEquals(listOf(true, "dc1", 1), listOf(stored["positive"], (stored["device_configuration"] as Map<*, *>)["id"], (stored["attachments"] as List<*>).size))
            assertEquals("submitted", (standIn.table("reproductions")["r1"] as Map<*, *>)["status"])
            // After the submit, tester u1 must have no current_activity entry.
            assertEquals(null, standIn.table("current_activity")["u1"])
        } }
    }
}
