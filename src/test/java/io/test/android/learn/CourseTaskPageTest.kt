package io.test.android.learn

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.support.PermissionHelper
import com.zhihu.matisse.Matisse
import io.test.android.R
import io.test.android.courses.AcademyCoursesActivity
import io.test.android.dashboard.idleUntil
import io.test.android.dashboard.startDashboardKoin
import io.test.android.data.model.AcademyCourseData
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import tester.standin.TesterApiStandIn

// The course's task page (CoursePageFragment2): an attachment task submitted without its file is not sent; the
// file picked through the media picker is uploaded, then the submission goes to the server and the course's summary opens.
// A bug task with AI suggestions: optimised with its fields empty it sends nothing; filled in, the stand-in's suggestions
// on its text show and enable the submit button; the report goes to the server with the tester's reaction to the
// suggestions, stored on their prompt input, and the summary opens.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CourseTaskPageTest {
    private val standIn = TesterApiStandIn()

    init {
        startDashboardKoin(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun anAttachmentTaskIsSubmittedWithItsUploadedFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants up front every permission PermissionHelper.getReadMediaPermission returns, spread
        // from the array.
        shadowOf(app).grantPermissions(*PermissionHelper.getReadMediaPermission())
        // Opens course3 directly at its task page task1.
        val intent = AcademyCoursesActivity.createIntent(app, AcademyCourseData(id = "course3", currentPageId = "task1"))
        val controller = Robolectric.buildActivity(AcademyCoursesActivity::class.java, intent).setup()
        try {
            val course = controller.get()
            val fields = { course.findViewById<RecyclerView>(R.id.submittablesRv) }
            idleUntil { fields()?.adapter?.itemCount == 1 }
            // Lays out the list so its rows exist as child views for getChildAt below.
            fields().measure(0, 0); fields().layout(0, 0, 1080, 1920)
            course.findViewById<View>(R.id.actionSubmitReport).performClick()
            // The condition never holds, so this keeps idling for as long as idleUntil allows,
            // giving the click's work time to finish before the table is checked.
            idleUntil { false }
            // A submit without the required file sends nothing to the server.
            assertTrue(standIn.table("course_task_submissions").isEmpty())

            fields().getChildAt(0).findViewById<View>(R.id.titleContainer).performClick()
            // The row's title container starts a pick for a result, which Robolectric records
            // instead of launching.
            val picker = shadowOf(course).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, picker.intent.action)
            val video = File.createTempFile("crash", ".mp4").apply { writeText("video") }
            // Delivers the picker's answer as Matisse would, with the temp file's path under
            // EXTRA_RESULT_PATHS.
            shadowOf(course).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_PATHS, arrayListOf(video.path)))
            // Waits for the upload to land in the attachments table, then idles further so the
            // page takes in the uploaded file.
            idleUntil { standIn.table("attachments").isNotEmpty() }
            idleUntil { false }

            course.findViewById<View>(R.id.actionSubmitReport).performClick()
            idleUntil { course.findViewById<TextView>(R.id.statusTitleTv) != null }
            // Exactly one submission is stored for u1, and the course summary shows as passed.
            assertEquals(1, (standIn.table("course_task_submissions")["u1"] as List<*>).size)
            assertEquals("Course passed", course.findViewById<TextView>(R.id.statusTitleTv).text.toString())
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun aBugTaskIsSubmittedAfterItsAiSuggestions() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = AcademyCoursesActivity.createIntent(app, AcademyCourseData(id = "course4", currentPageId = "task2"))
        val controller = Robolectric.buildActivity(AcademyCoursesActivity::class.java, intent).setup()
        try {
            val course = controller.get()
            val fields = { course.findViewById<RecyclerView>(R.id.submittablesRv) }
            // Rows rebind as errors and advice appear, so the list is laid out again before rows
            // are read.
            val layoutFields = { fields().measure(0, 0); fields().layout(0, 0, 1080, 1920) }
            fun row(position: Int) = fields().getChildAt(position)
            // The bug task has two fields; with both empty, the submit button starts out disabled.
            idleUntil { fields()?.adapter?.itemCount == 2 }
            layoutFields()
            val submit = course.findViewById<View>(R.id.submitBugBtn)
            assertFalse(submit.isEnabled)

            course.findViewById<View>(R.id.aiOptimizeBtn).performClick()
            // Re-lays out on every poll so row(0) is the current view when its error is checked.
            idleUntil { layoutFields(); row(0).findViewById<View>(R.id.errorTv).isShown }
            // With empty fields, optimising sends no prompt input to the server.
            assertTrue(standIn.requests.none { it.path!!.endsWith("course_prompt_inputs") })

            row(0).findViewById<EditText>(R.id.content).apply { requestFocus(); setText("Coupon not applied") }
            row(1).findViewById<EditText>(R.id.content).apply { requestFocus(); setText("The total stays the same after SAVE10 is applied") }
            course.findViewById<View>(R.id.aiOptimizeBtn).performClick()
            idleUntil { submit.isEnabled }
            layoutFields()
            // "Coupon not applied" has 3 words, under the 5 the guidance asks for; the second
            // field has 9 words and is clear enough, so the summary reads 1 of 2.
            assertEquals("3 word(s)", row(0).findViewById<TextView>(R.id.observationTv).text.toString())
            assertEquals("Say what happens and where, in 5 words or more", row(0).findViewById<TextView>(R.id.guidanceTv).text.toString())
            assertEquals("Clear enough", row(1).findViewById<TextView>(R.id.guidanceTv).text.toString())
            assertEquals("1 of 2 field(s) need more detail",
                course.findViewById<View>(R.id.aiSummaryContainer).findViewById<TextView>(R.id.observationTv).text.toString())

            // The like is stored as the reaction on the single prompt input the optimise call
            // created.
            course.findViewById<View>(R.id.positiveFeedbackBtn).performClick()
            submit.performClick()
            idleUntil { course.findViewById<TextView>(R.id.statusTitleTv) != null }
            assertEquals("like", (standIn.table("course_prompt_inputs").values.single() as Map<*, *>)["reaction"])
            val stored = (standIn.table("course_task_submissions")["u1"] as List<*>).single() as Map<*, *>
            // The submission carries the first field's text as the bug's title.
            assertEquals("Coupon not applied", ((stored["submission"] as Map<*, *>)["bug"] as Map<*, *>)["title"])
            assertEquals("Course passed", course.findViewById<TextView>(R.id.statusTitleTv).text.toString())
        } finally {
            controller.destroy()
        }
    }
}
