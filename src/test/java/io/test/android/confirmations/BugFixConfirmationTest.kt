package io.test.android.confirmations

import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// Bug fix confirmation (J57), opened from the tester's active task: the bug loads from the stand-in, starting
// runs the execution there, and a report submitted without a decision is held back with the error shown.
@RunWith(RobolectricTestRunner::class)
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
    fun startsAndHoldsBackReportWithoutDecision() {
        val task = ActiveTaskData(taskId = "bfc1", title = "Crash on login", taskType = ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION)
        val intent = task.getIntentToNavigate(ApplicationProvider.getApplicationContext())!!
        ActivityScenario.launch<BugFixConfirmationDetailsActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val bugTitle = activity.view(R.id.itemTitleTv, R.id.bugTitleView) as TextView
            waitFor { activity.view(R.id.contentLayout).visibility == View.VISIBLE && bugTitle.text.isNotEmpty() }
            assertEquals("Crash on login", bugTitle.text.toString())
            activity.view(R.id.actionStartConfirmationBtn).performClick()
            waitFor { activity.view(R.id.actionSubmitReportBtn).visibility == View.VISIBLE }
            assertEquals("running", standIn.table("bug_fix_confirmations").let { (it["bfc1"] as Map<*, *>)["running_bug_fix_confirmation_execution"] as Map<*, *> }["status"])
            activity.view(R.id.actionSubmitReportBtn).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, activity.view(R.id.errorTv, R.id.canConfirmBugFixView).visibility)
            assertTrue(standIn.requests.none { it.method == "PUT" })
        } }
    }
}
