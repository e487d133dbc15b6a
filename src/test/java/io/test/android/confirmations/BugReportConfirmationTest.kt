/*
 * Two tests open BugReportConfirmationActivity through ActivityScenario from ActiveTaskData
 * intents of type BUG_REPORT_CONFIRMATION. The first adds brc1 to standIn's current_activity, so
 * the screen finds its own task running. The second leaves that table alone and edits the brc1
 * record's bug and requirements in standIn before launch, so the screen loads them. Views are
 * found through view and text with a container id, and pickImage supplies the attachment.
 */
package io.test.android.confirmations

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.support.PermissionHelper
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.submission.AttachmentsListContainer
import io.test.android.views.TextInputContainer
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

// Bug report confirmation, opened from the tester's active task: while it runs, the screen counts its time down;
// with no task running it loads from the stand-in with no session expired, starting runs its execution there, a
// confirmation submitted without a decision is held back with "Choose an answer" under the question (the attachments
// section asks for a file until one is picked), and the decided one with a comment, the device and a file picked from
// the attachments section is stored there and the screen closes.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BugReportConfirmationTest {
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
    fun aRunningConfirmationCountsItsOwnTimeDown() {
        // time_left equals total_length, 1800 seconds, so the countdown starts at the full length:
        // 1800 / 60 = 30 minutes, shown as 30:00.
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a-brc1", "subject_id" to "brc1",
            "subject_type" to "BugReportConfirmation", "title" to "Crash on login", "time_left" to 1800, "total_length" to 1800)
        // taskId brc1 matches the subject_id above.
        val intent = ActiveTaskData(taskId = "brc1", title = "Crash on login", taskType = ActiveTaskType.BUG_REPORT_CONFIRMATION)
            .getIntentToNavigate(ApplicationProvider.getApplicationContext())!!
        ActivityScenario.launch<BugReportConfirmationActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val timer = activity.view(R.id.remainingTimeTv, R.id.taskWithProgress) as TextView
            waitFor { timer.text.isNotEmpty() }
            assertEquals("30:00", timer.text.toString())
            // isShown also requires every ancestor to be visible, not only the text view itself.
            assertTrue(timer.isShown)
        } }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun startsHoldsBackAnUndecidedReportAndSubmitsOneWithAPickedAttachment() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before launch, ahead of the attachment pick.
        shadowOf(app).grantPermissions(*PermissionHelper.getReadMediaPermission())
        ((standIn.table("report_confirmations")["brc1"] as Map<*, *>)["bug"] as MutableMap<String, Any?>)["feature"] = mapOf("id" to "f1", "title" to "Login")
        // requirements without a checklist question: no question to show, none to answer
        (standIn.table("report_confirmations")["brc1"] as MutableMap<String, Any?>)["bug_report_confirmation_requirement"] = mapOf("screen_size_enabled" to false)
        // The record edits above are made before launch, so they are part of what the screen
        // loads.
        val task = ActiveTaskData(taskId = "brc1", title = "Crash on login", taskType = ActiveTaskType.BUG_REPORT_CONFIRMATION)
        val intent = task.getIntentToNavigate(app)!!
        ActivityScenario.launch<BugReportConfirmationActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val bugTitle = activity.view(R.id.bugTitleTv, R.id.bugTitleView) as TextView
            waitFor { activity.view(R.id.contentLayout).visibility == View.VISIBLE && bugTitle.text.isNotEmpty() }
            assertEquals("Crash on login", bugTitle.text.toString())
            // the feature's row shows its title; the device list shows once started
            assertEquals("Login", activity.text(R.id.bookingProcess))
            assertEquals(View.GONE, activity.view(R.id.onlyDeviceSelectorView).visibility)
            // no task runs yet: no countdown, so no "session expired"
            assertEquals(emptyList<String>(), activity.contentDialogTexts())
            activity.view(R.id.actionStartConfirmationBtn).performClick()
            waitFor { activity.view(R.id.actionSubmitReportBtn).visibility == View.VISIBLE }
            assertEquals("running", ((standIn.table("report_confirmations")["brc1"] as Map<*, *>)["running_bug_report_confirmation_execution"] as Map<*, *>)["status"])
            // There are still no dialog texts after starting.
            assertEquals(emptyList<String>(), activity.contentDialogTexts())
            // Taken once and reused: the same view goes from GONE to VISIBLE after the undecided
            // submit.
            val answerError = activity.view(R.id.errorTv, R.id.canConfirmBugFixView)
            assertEquals(View.GONE, answerError.visibility)
            activity.view(R.id.actionSubmitReportBtn).performClick()
            // Runs pending main-looper tasks so the validation result shows before the checks.
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, answerError.visibility)
            assertEquals("Choose an answer", activity.text(R.id.errorTv, R.id.canConfirmBugFixView))
            assertEquals("Can you repeat this bug", activity.text(R.id.bugFieldTitleTv, R.id.canConfirmBugFixView))
            // No PUT was sent for the undecided confirmation.
            assertTrue(standIn.requests.none { it.method == "PUT" })
            val attachments = activity.view(R.id.fieldsContainer, R.id.attachmentsView) as AttachmentsListContainer
            // Recomputed on each call: the texts of the container's visible direct children that
            // are not ViewGroups.
            val shown = { attachments.children.filter { it.isVisible && it !is ViewGroup }.map { (it as TextView).text.toString() }.toList() }
            // Before any pick, exactly one such text shows: the upload note.
            assertEquals(listOf("Upload at least one attachment"), shown())

            activity.view(R.id.actionYesBtn, R.id.canConfirmBugFixView).performClick()
            (activity.view(R.id.inputField, R.id.commentView) as TextInputContainer).setText("Crashes on Android 14 too.")
            val devices = activity.view(R.id.devicesRV, R.id.onlyDeviceSelectorView) as RecyclerView
            waitFor { devices.childCount == 1 }
            // The single row's radio button chooses the device that is stored below as dc1.
            devices.getChildAt(0).findViewById<View>(R.id.radioButton).performClick()
            // Here the container itself is clicked before pickImage, not a header.
            attachments.performClick()
            activity.pickImage("crash")
            waitFor { attachments.getAttachments().isNotEmpty() }
            // After the pick no such text is visible, so the note is gone.
            assertEquals(emptyList<String>(), shown())
            activity.view(R.id.actionSubmitReportBtn).performClick()
            // isFinishing is how the test sees the screen close after a stored submit.
            waitFor { activity.isFinishing }
            val stored = standIn.table("report_confirmation_reports")["brc1"] as Map<*, *>
            // Expected: status_event pass from the Yes answer, the typed comment, device dc1 from
            // the one row, and one attachment from the one pick.
            assertEquals(listOf("pass", "Crashes on Android 14 too.", "dc1", 1),
                listOf(stored["status_event"], stored["comment"], (stored["device_configuration"] as Map<*, *>)["id"], (stored["attachments"] as List<*>).size))
        } }
    }
}
