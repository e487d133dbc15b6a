/*
 * Launches UserStoryTestingDetailsActivity directly with a FeatureDetailsSubData for cycle tc1 and
 * the id "usv1", then opens the feature sheet from featureIV. That feature sets only a title and a
 * description, so the sheet shows its title and the "test for" part but hides the "where to find
 * it" part. init loads userStoriesModule on top of what startCycleScreens sets up, and the
 * screen's dependencies come from that module.
 */
package io.test.android.cyclelists

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.userStoriesModule
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.cycle.startCycleScreens
import io.test.android.cycle.stopCycleScreens
import io.test.android.data.model.FeatureDetailsSubData
import io.test.android.testcycles.UserStoryTestingDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import tester.standin.TesterApiStandIn

// Feature details sheet, from the feature button of a pending user story's screen: the feature's title and what
// to test for; a feature without "where to find it" leaves that part out.
@RunWith(RobolectricTestRunner::class)
class FeatureDetailsSheetTest {
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
        // loadKoinModules adds to a running Koin context, so it must follow startCycleScreens.
        loadKoinModules(userStoriesModule)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Test
    fun showsTheFeatureOfTheStory() {
        // Every field other than testCycleId, title and description keeps its default, which
        // leaves "where to find it" empty.
        val feature = FeatureDetailsSubData(testCycleId = "tc1", title = "Payment", description = "Pay with a saved card")
        ActivityScenario.launch<UserStoryTestingDetailsActivity>(
            UserStoryTestingDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), feature, "usv1")
        ).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.supportFragmentManager.findFragmentByTag("tag_user_story_execution")?.view != null }
                activity.view(R.id.featureIV).performClick()
                waitFor { activity.supportFragmentManager.findFragmentByTag("tag_feature_details_dialog")?.view != null }
                val sheet = activity.supportFragmentManager.findFragmentByTag("tag_feature_details_dialog")!!.requireView()
                // The search is scoped to featureContainer, because findViewById returns the first
                // match and the same id may appear in other sections.
                val title = sheet.findViewById<View>(R.id.featureContainer).findViewById<TextView>(R.id.bugFieldDetailsTv)
                assertEquals("Payment", title.text.toString())
                // With no location given, findContainer is GONE, while testForContainer, which is
                // filled from the description, is VISIBLE.
                assertEquals(View.GONE, sheet.findViewById<View>(R.id.findContainer).visibility)
                assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.testForContainer).visibility)
            }
        }
    }
}
