/*
 * The screen is opened from the intent that an ActiveTaskData of type
 * INTERNAL_BUG_FIX_CONFIRMATION builds, and then driven through its views; view and text take a
 * second id naming the container to look in. standIn holds the confirmation bfc1 with one device
 * and one browser, and its tables and request log are read back after each step. The steps run in
 * order: load, start, an undecided submit, then deciding, picking a device, a browser and a file,
 * and submitting.
 */
package io.test.android.confirmations

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import app.support.PermissionHelper
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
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

// Bug fix confirmation, opened from the tester's active task: the bug loads from the stand-in, starting
// runs the execution there, a report submitted without a decision is held back with the error shown, and the decided
// report on a browser of the started execution's device, with an uploaded file, is stored there and the screen closes.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BugFixConfirmationTest {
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
    fun startsHoldsBackAnUndecidedReportAndSubmitsOneOnADevice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Read-media permission is granted before launch, ahead of the file pick later in the
        // test.
        shadowOf(app).grantPermissions(*PermissionHelper.getReadMediaPermission())
        val task = ActiveTaskData(taskId = "bfc1", title = "Crash on login", taskType = ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION)
        // !! fails the test if this task type yields no intent.
        val intent = task.getIntentToNavigate(app)!!
        ActivityScenario.launch<BugFixConfirmationDetailsActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val bugTitle = activity.view(R.id.itemTitleTv, R.id.bugTitleView) as TextView
            waitFor { activity.view(R.id.contentLayout).visibility == View.VISIBLE && bugTitle.text.isNotEmpty() }
            assertEquals("Crash on login", bugTitle.text.toString())
            activity.view(R.id.actionStartConfirmationBtn).performClick()
            waitFor { activity.view(R.id.actionSubmitReportBtn).visibility == View.VISIBLE }
            // Starting made standIn record a running execution under bfc1.
            assertEquals("running", standIn.table("bug_fix_confirmations").let { (it["bfc1"] as Map<*, *>)["running_bug_fix_confirmation_execution"] as Map<*, *> }["status"])
            activity.view(R.id.actionSubmitReportBtn).performClick()
            // Runs pending main-looper tasks so the validation result is on screen before the
            // checks.
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, activity.view(R.id.errorTv, R.id.canConfirmBugFixView).visibility)
            assertEquals("Can you confirm the bug fix", activity.text(R.id.bugFieldTitleTv, R.id.canConfirmBugFixView))
            assertEquals(View.GONE, activity.view(R.id.attachmentsNoteTv, R.id.attachmentsView).visibility)
            // The undecided submit sent no PUT at all.
            assertTrue(standIn.requests.none { it.method == "PUT" })

            activity.view(R.id.actionYesBtn, R.id.canConfirmBugFixView).performClick()
            val devices = activity.view(R.id.bugDevicesRv, R.id.deviceSelectorView) as RecyclerView
            // One device row comes from standIn, then that row's own browser list, also with one
            // entry.
            waitFor { devices.childCount == 1 }
            val browsers = devices.getChildAt(0).findViewById<RecyclerView>(R.id.browserSelector)
            waitFor { browsers.childCount == 1 }
            browsers.getChildAt(0).performClick()
            // The header is clicked before pickImage supplies the file.
            activity.view(R.id.attachmentsHeader).performClick()
            activity.pickImage("fixed")
            val attachments = activity.view(R.id.fieldsContainer, R.id.attachmentsView) as AttachmentsListContainer
            waitFor { attachments.getAttachments().isNotEmpty() }
            activity.view(R.id.actionSubmitReportBtn).performClick()
            waitFor { activity.isFinishing }
            val stored = (standIn.table("bug_fix_confirmation_reports")["bfc1"] as Map<*, *>)["bug_fix_confirmation_execution"] as Map<*, *>
            val device = stored["device_configuration"] as Map<*, *>
            // Expected: status_event pass from the Yes answer, device dc1 and browser br1 from the
            // single rows chosen, and one attachment from the one pick; comparing a single list
            // gives one failure message showing all four values.
            assertEquals(listOf("pass", "dc1", "br1", 1), listOf(stored["status_event"], device["id"],
                ((device["browsers"] as List<*>).single() as Map<*, *>)["id"], (stored["attachments"] as List<*>).size))
        } }
    }
}
