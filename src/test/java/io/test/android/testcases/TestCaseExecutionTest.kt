/*
 * Drives the test case execution screens under Robolectric against standIn, checking what the
 * screens show and what ends up in standIn's tables or request log. Each test first creates
 * execution tce1 of tcase1 through the Koin-provided repository, then launches
 * TestCaseExecutionActivity with an intent for it. Robolectric records the activities the screen
 * starts instead of running them, so the test takes each recorded intent and launches that
 * activity in its own scenario. For the bug form, the test also feeds the result back through
 * receiveResult. Debounced buttons are pressed through click, which moves the main looper's clock
 * first.
 */
package io.test.android.testcases

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.repository.TestCaseExecutionRepository
import io.test.android.R
import io.test.android.api.request.TestCaseExecutionRequest
import io.test.android.confirmations.text
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.data.model.ExecuteTestCaseStepData
import io.test.android.data.model.TestCaseData
import io.test.android.data.model.TestCaseStatus
import io.test.android.data.model.TestCaseStepExecutionStatus
import io.test.android.testcase.execution.CreateTestCaseBugActivity
import io.test.android.testcase.execution.TestCaseExecutionActivity
import io.test.android.testcase.execution.TestCaseExecutionSubmitReproductionActivity
import io.test.android.views.TextInputContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import tester.standin.TesterApiStandIn

// Test case execution: a started test case's execution opens on its first step, loaded from the stand-in; a step
// without a result is held back with the error shown; passed, the next step loads; the last step's report completes
// the execution there and the screen closes.
@RunWith(RobolectricTestRunner::class)
class TestCaseExecutionTest {
    /**
     * A new standIn for each test, since JUnit builds a fresh instance of the class for every test
     * method; init wires the screens' Koin to it before the test runs.
     */
    private val standIn = TesterApiStandIn()

    init {
        startTestCaseScreens(standIn)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context that init filled, so the next test's init starts from
        // nothing rather than from this test's modules and stopped standIn.
        stopKoin()
        standIn.stop()
    }

    @Test
    fun executesStepsToTheReport() {
        // Resolved from the same global Koin context the screens read, so the execution exists in
        // standIn before the activity asks for it.
        val repository = GlobalContext.get().get<TestCaseExecutionRepository>()
        // runBlocking waits for the suspend call, so the execution is created before the launch;
        // the intent below names it tce1, the id the final assertion reads from the
        // test_case_executions table.
        runBlocking { repository.createTestCaseExecution("tcase1", TestCaseExecutionRequest()) }
        val testCase = TestCaseData(id = "tcase1", executionId = "tce1", status = TestCaseStatus.FREE)
        val intent = TestCaseExecutionActivity.createIntent(ApplicationProvider.getApplicationContext(), testCase, "tc3")
        // use closes the scenario and destroys the activity when the block ends, before the table
        // is checked.
        ActivityScenario.launch<TestCaseExecutionActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<View>(R.id.testCaseStepContainer).findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
                // The page opens on the first step, so this title is that step's.
                assertEquals("Open the sign-up form and enter a new e-mail", stepTitle(activity))
                assertEquals("Did this step pass?", activity.text(R.id.bugFieldTitleTv, R.id.confirmActionLayout))
                // Continue with neither yes nor no chosen.
                click(activity.view(R.id.continueAction))
                // The error shows under the question, and no request to a step_executions path was
                // recorded, so the unanswered step never leaves the screen.
                assertEquals(View.VISIBLE, activity.view(R.id.errorTv, R.id.confirmActionLayout).visibility)
                assertTrue(standIn.requests.none { it.path!!.endsWith("/step_executions") })

                // The yes button takes a plain performClick; only the debounced continue and
                // submit actions need click's clock step.
                activity.view(R.id.actionYesBtn).performClick()
                // This is the second continue click; click moves the clock a second past the first
                // one, so the debounce lets it through.
                click(activity.view(R.id.continueAction))
                // Polls until the next step has loaded from standIn.
                waitFor { stepTitle(activity) == "Submit the form" }
                assertEquals("Submit the form", stepTitle(activity))
                // The second step is the last one, and its page shows the submit report action.
                assertEquals(View.VISIBLE, activity.view(R.id.submitReportAction).visibility)
                activity.view(R.id.actionYesBtn).performClick()
                (activity.view(R.id.testerResponseContainer) as TextInputContainer).setText("The welcome page")
                // The step is passed with the tester's response filled in; submitting the last
                // step's report is what completes the execution.
                click(activity.view(R.id.submitReportAction))
                // The activity finishes on its own once the completion is stored.
                waitFor { activity.isFinishing }
                assertTrue(activity.isFinishing)
            }
        }
        // Read after the scenario has closed: the tce1 row's status field holds "completed".
        assertEquals("completed", (standIn.table("test_case_executions")["tce1"] as Map<*, *>)["status"])
    }

    // Create test case bug: a failed step's "report bug" opens the bug form for the step; the saved bug is stored
    // on the stand-in with its step and comes back to the step page's list of bugs.
    @Test
    @Config(qualifiers = "h2000dp") // room for the whole form
    fun reportsTheFailedStepsBug() {
        // Same setup as the first test: execution tce1 of tcase1 is created, then the screen is
        // launched on it.
        val repository = GlobalContext.get().get<TestCaseExecutionRepository>()
        runBlocking { repository.createTestCaseExecution("tcase1", TestCaseExecutionRequest()) }
        val testCase = TestCaseData(id = "tcase1", executionId = "tce1", status = TestCaseStatus.FREE)
        val intent = TestCaseExecutionActivity.createIntent(ApplicationProvider.getApplicationContext(), testCase, "tc3")
        ActivityScenario.launch<TestCaseExecutionActivity>(intent).use { scenario ->
            lateinit var form: IntentForResult
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<View>(R.id.testCaseStepContainer).findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
                // Marks the first step failed, which is where report bug is then pressed.
                activity.view(R.id.actionNoBtn).performClick()
                activity.view(R.id.reportBug).performClick()
                // Robolectric records the started activity instead of running it, so the request
                // is kept outside onActivity to be launched and answered by hand.
                form = shadowOf(activity).nextStartedActivityForResult
            }
            // component!! fails the test if the intent has no explicit target.
            assertEquals(CreateTestCaseBugActivity::class.java.name, form.intent.component!!.className)
            // launchActivityForResult lets the form's finishing result be read from its own
            // scenario.
            val result = ActivityScenario.launchActivityForResult<CreateTestCaseBugActivity>(form.intent).use { formScenario ->
                formScenario.onActivity { activity ->
                    val fields = activity.view(R.id.briveVikForm) as RecyclerView
                    // Waits until the form's list has bound at least two fields, the rows the
                    // labels below are looked up in.
                    waitFor { fields.childCount >= 2 }
                    // Each label picks the laid-out row whose titleTv matches it, and that row's
                    // content field takes the text.
                    listOf("Title" to "The e-mail field takes no plus sign", "Actual result" to "An error shows.").forEach { (label, text) ->
                        fields.field(label).findViewById<EditText>(R.id.content).apply { requestFocus(); setText(text) }
                    }
                    activity.view(R.id.submitBugBtn).performClick()
                    waitFor { activity.isFinishing }
                }
                // Read once the form is finishing, so it holds the result code and data the form
                // set.
                formScenario.result
            }
            // single fails unless exactly one stored bug has this title; its test_case_step_id
            // ties it to st1, the first step.
            val stored = standIn.table("bugs").values.map { it as Map<*, *> }.single { it["title"] == "The e-mail field takes no plus sign" }
            assertEquals("st1", stored["test_case_step_id"])
            // Hands the form's result back to the execution screen the way onActivityResult would
            // get it, matched by the request intent it started with.
            scenario.onActivity { activity ->
                shadowOf(activity).receiveResult(form.intent, result.resultCode, result.resultData)
                val bugs = activity.view(R.id.reportedBugRv) as RecyclerView
                // The reported bugs list fills to one row, whose name is the title typed in the
                // form.
                waitFor { bugs.adapter!!.itemCount == 1 }
                assertEquals("The e-mail field takes no plus sign", bugs.row(0).itemView.findViewById<TextView>(R.id.linkedBugName).text.toString())
            }
        }
    }

    // Reproduction details: a failed step's reproduction of a known bug, which its execution lists, opens the
    // submitted reproduction from the stand-in: the bug it reproduces and the tester's attachments, nothing to submit.
    @Test
    fun opensTheStepsReproduction() {
        val repository = GlobalContext.get().get<TestCaseExecutionRepository>()
        runBlocking {
            repository.createTestCaseExecution("tcase1", TestCaseExecutionRequest())
            // Step st1 of tce1 is stored as failed before launch, so the screen opens with a
            // result already on it.
            repository.executeStep(ExecuteTestCaseStepData("st1", "tce1", stepExecutionStatus = TestCaseStepExecutionStatus.FAILED))
        }
        val testCase = TestCaseData(id = "tcase1", executionId = "tce1", status = TestCaseStatus.FREE)
        val intent = TestCaseExecutionActivity.createIntent(ApplicationProvider.getApplicationContext(), testCase, "tc3")
        ActivityScenario.launch<TestCaseExecutionActivity>(intent).use { scenario ->
            lateinit var details: Intent
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<View>(R.id.testCaseStepContainer).findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
                // Back returns to the first step's page; the title wait below confirms it got
                // there.
                click(activity.view(R.id.actionBack))
                waitFor { stepTitle(activity) == "Open the sign-up form and enter a new e-mail" }
                val bugs = activity.view(R.id.reportedBugRv) as RecyclerView
                // The failed step lists one reproduction, and its row opens the details.
                waitFor { bugs.adapter!!.itemCount == 1 }
                bugs.row(0).itemView.performClick()
                // nextStartedActivity holds the details intent, which is launched by hand below.
                details = shadowOf(activity).nextStartedActivity
            }
            ActivityScenario.launch<TestCaseExecutionSubmitReproductionActivity>(details).use { detailsScenario ->
                detailsScenario.onActivity { activity ->
                    val bugTitle = activity.view(R.id.itemTitleTv, R.id.bugTitleView) as TextView
                    // The bug title loads from standIn after launch, hence the wait.
                    waitFor { bugTitle.text.isNotEmpty() }
                    assertEquals("Typo on the dashboard", bugTitle.text.toString())
                    assertEquals(1, (activity.view(R.id.attachmentsDetailsRv) as RecyclerView).adapter!!.itemCount)
                    // There is one attachment and the submit report button is gone, since this
                    // reproduction is already submitted.
                    assertEquals(View.GONE, activity.view(R.id.actionSubmitReportBtn).visibility)
                }
            }
        }
    }

    /**
     * Searches only the children laid out right now; first throws if none carries the label, which
     * fails the test.
     */
    private fun RecyclerView.field(label: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTv)?.text == label }

    // The screen's buttons take a click only a while after the last one (debounced): the test's clock moves on first.
    private fun click(view: View) {
        // Advances the main looper's clock by one second and runs the tasks due by then, so the
        // debounce window since the last click has passed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
    }

    /**
     * Unlike the polling checks, this assumes the step container's title view exists.
     */
    private fun stepTitle(activity: TestCaseExecutionActivity) =
        activity.findViewById<View>(R.id.testCaseStepContainer).findViewById<TextView>(R.id.title).text.toString()
}
