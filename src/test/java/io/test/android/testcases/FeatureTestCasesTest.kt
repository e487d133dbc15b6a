/*
 * Opens FeatureTestCasesActivity for cycle tc3 and feature f1 with ActivityScenario against the
 * TesterApiStandIn. It drives the activity's list of test cases inside onActivity, which runs on
 * the main thread. init calls startTestCaseScreens once per test instance, since JUnit makes a new
 * instance for each test, and tearDown stops the global Koin context and the standIn. The test
 * clicks a row's action button and reads any started intent from the activity's shadow.
 */
package io.test.android.testcases

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.testcase.execution.TestCaseExecutionActivity
import io.test.android.testcase.overview.execution.FeatureTestCasesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// Feature test cases: the feature's test cases from the stand-in; starting one opens its execution; starting a
// second while the first runs is refused by the server, nothing opens and the list reloads (the first one to resume).
@RunWith(RobolectricTestRunner::class)
class FeatureTestCasesTest {
    private val standIn = TesterApiStandIn()

    init {
        startTestCaseScreens(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun startsTestCaseAndRefusesSecond() {
        val intent = FeatureTestCasesActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc3", "f1", "Sign-up form")
        ActivityScenario.launch<FeatureTestCasesActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.view(R.id.testCasesRv) as RecyclerView
                // Waits until the adapter holds both of f1's test cases, that is, until the list
                // has loaded.
                waitFor { list.adapter!!.itemCount == 2 }
                assertEquals(View.GONE, list.row(0).itemView.findViewById<View>(R.id.infoTitleTv).visibility)
                list.row(0).itemView.findViewById<TextView>(R.id.testCaseActionBtn).performClick()
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
                // nextStartedActivity takes this intent off the queue, so the later assertNull
                // sees only what the second click might start.
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(TestCaseExecutionActivity::class.java.name, started.component!!.className)
                assertEquals("tce1", started.getStringExtra("key_test_case_execution_id"))
                assertEquals("tc3", started.getStringExtra("key_test_cycle_id"))

                // Starting the second case while the first one runs is refused, so no intent is
                // queued. The only sign is the reload, after which the first row's button reads as
                // resume.
                list.row(1).itemView.findViewById<TextView>(R.id.testCaseActionBtn).performClick()
                val resume = activity.getString(R.string.action_resume_test_case_execution)
                waitFor { list.row(0).itemView.findViewById<TextView>(R.id.testCaseActionBtn).text == resume }
                assertEquals(resume, list.row(0).itemView.findViewById<TextView>(R.id.testCaseActionBtn).text)
                assertNull(shadowOf(activity).nextStartedActivity)
            }
        }
    }
}
