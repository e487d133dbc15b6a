/*
 * Runs two screens in sequence. First it opens the overview tab, taps the only feature row and
 * captures the intent this produces. Robolectric records the intent without starting the activity,
 * so the test launches it in a second scenario and checks the description, the read confirmation
 * and the known bugs sheet there. The lateinit intent is set inside the first onActivity and read
 * only after that scenario closes. The read confirmation is checked both on screen and in the
 * stored "test_features" table.
 */
package io.test.android.cyclelists

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.cycle.invitationCycle
import io.test.android.cycle.startCycleScreens
import io.test.android.cycle.stopCycleScreens
import io.test.android.testcycles.feature.FeatureDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn

// Feature details opened from the features list of the test cycle's overview: the feature's description loads
// from the stand-in; confirming having read it stores the confirmation and takes the action away; the known bugs
// Button lists the feature's bugs (SimilarBugsBottomSheet).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FeatureDetailsTest {
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Test
    fun confirmsReadingAndListsTheFeatureBugs() {
        // Replaces the cycle's features with one unread feature before the screen opens, so the
        // list holds exactly this row.
        standIn.invitationCycle("ti1")["test_features"] =
            listOf(mapOf("id" to "tf2", "feature_id" to "f2", "title" to "Payment", "tester_read_confirmation_present" to false))
        lateinit var intent: Intent
        standIn.openCycleTab(0).use { scenario ->
            scenario.onActivity { activity ->
                val features = activity.view(R.id.featuresRv) as RecyclerView
                // Waits for the data in the adapter first; the section can be collapsed even while
                // it has items.
                waitFor { features.adapter?.itemCount == 1 }
                // Tapping the section title expands it only when it is not already visible, since
                // a second tap would fold it again.
                if (features.visibility != View.VISIBLE) activity.view(R.id.featuresContainerTitle).performClick()
                waitFor { features.childCount == 1 }
                features.getChildAt(0).performClick()
                // Takes the intent that Robolectric recorded when the row was tapped.
                intent = shadowOf(activity).nextStartedActivity
            }
        }
        assertEquals(FeatureDetailsActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<FeatureDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val title = activity.view(R.id.itemTitleTv, R.id.bugTitleView) as TextView
                // The title is empty until the description has loaded.
                waitFor { title.text.isNotEmpty() }
                assertEquals("Payment", title.text.toString())
                // The read action is offered while tester_read_confirmation_present is false.
                assertEquals(View.VISIBLE, activity.view(R.id.bottomActionContainer).visibility)
                activity.view(R.id.featureReadActionBtn).performClick()
                waitFor { activity.view(R.id.bottomActionContainer).visibility == View.GONE }
                // The stored feature is keyed by feature_id "f2", not by the list id "tf2".
                assertEquals(true, (standIn.table("test_features")["f2"] as Map<*, *>)["tester_read_confirmation_present"])

                activity.view(R.id.toolbarAction).performClick()
                waitFor { activity.supportFragmentManager.findFragmentByTag("feature_bugs_list_fragment")?.view != null }
                val sheet = activity.supportFragmentManager.findFragmentByTag("feature_bugs_list_fragment")!!.requireView()
                val bugs = sheet.findViewById<RecyclerView>(R.id.similarBugsList)
                // The bugs sheet lists exactly one bug for this feature.
                assertEquals(1, bugs.adapter!!.itemCount)
            }
        }
    }
}
