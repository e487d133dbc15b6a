package io.test.android.confirmations

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.reproductions.FensaTraDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// Reproduction (J59), opened from the tester's active task: the invitation loads from the stand-in, accepting it
// there opens the report form, and a report without the reproduced/not-reproduced answer is held back.
@RunWith(RobolectricTestRunner::class)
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
    fun acceptsAndHoldsBackReportWithoutAnswer() {
        val task = ActiveTaskData(taskId = "r1", title = "Crash on login", taskType = ActiveTaskType.BUG_REPRODUCTION)
        val intent = task.getIntentToNavigate(ApplicationProvider.getApplicationContext())!!
        ActivityScenario.launch<FensaTraDetailsActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val title = activity.view(R.id.itemTitleTv, R.id.bugTitleView) as TextView
            waitFor { title.text.isNotEmpty() }
            assertEquals("Crash on login", title.text.toString())
            activity.view(R.id.actionStartReproductionBtn).performClick()
            waitFor { activity.view(R.id.actionSubmitReportBtn).visibility == View.VISIBLE }
            assertEquals("accepted", (standIn.table("reproductions")["r1"] as Map<*, *>)["status"])
            activity.view(R.id.actionSubmitReportBtn).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, activity.view(R.id.errorTv, R.id.canReproduceBugView).visibility)
            assertTrue(standIn.requests.none { it.requestUrl!!.encodedPath.endsWith("/report") })
        } }
    }
}
