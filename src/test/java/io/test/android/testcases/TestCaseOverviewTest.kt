/*
 * Opens TestInvitationDetailsActivity for invitation ti3 of cycle tc3, after rewriting that
 * invitation in standIn into a pending one without tester_invitation_access. The test then accepts
 * it and follows a feature into its test cases. It reads the locked state first, accepts through
 * the accept button and the chooser confirmation, then waits for the tab layout to show. It then
 * clicks the first feature row. The feature screen is not run: the test checks only the class and
 * feature id in the intent Robolectric recorded.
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
import io.test.android.cycle.confirmChooser
import io.test.android.data.model.TestCycleCategory
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.testcase.overview.execution.FeatureTestCasesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// Test case details and overview: the invitation host opens the test-case tab host on the overview, loaded
// from the stand-in; while the invitation is pending the tabs are hidden and the features locked; accepted on a device
// of its chooser, the tabs and the features show, and a feature opens its test cases.
@RunWith(RobolectricTestRunner::class)
class TestCaseOverviewTest {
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
    fun acceptsInvitationAndOpensFeature() {
        // The table holds untyped values, so the cast is unchecked; u1's invitations are mutable
        // maps changed in place, so the screen loads the altered record.
        @Suppress("UNCHECKED_CAST")
        val invitation = (standIn.table("test_case_invitations")["u1"] as List<MutableMap<String, Any?>>).single { it["id"] == "ti3" }
        invitation["status"] = "pending"
        invitation.remove("tester_invitation_access")
        val intent = TestInvitationDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "ti3", "tc3", "Sign-up test cases", TestCycleCategory.TEST_CASE
        )
        ActivityScenario.launch<TestInvitationDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val title = activity.view(R.id.invitationTitle) as TextView
                waitFor { title.text.isNotEmpty() }
                // The title joins the cycle id and the name: "#tc3: " followed by "Sign-up test
                // cases".
                assertEquals("#tc3: Sign-up test cases", title.text.toString())
                // While pending, the tabs are gone and the features sit behind the locked view.
                assertEquals(View.GONE, activity.view(R.id.tabLayout).visibility)
                assertEquals(View.VISIBLE, activity.view(R.id.lockedView).visibility)
                activity.view(R.id.acceptInvitation).performClick()
                activity.confirmChooser()
                // Polls until acceptance has gone through and the tabs show.
                waitFor { activity.view(R.id.tabLayout).visibility == View.VISIBLE }
                val features = activity.view(R.id.featuresRv) as RecyclerView
                assertEquals(View.VISIBLE, features.visibility)
                // row lays out the list and waits until row 0 is bound before it is clicked.
                features.row(0).itemView.performClick()
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(FeatureTestCasesActivity::class.java.name, started.component!!.className)
                // The feature id travels under the key_feature_id extra, here f1.
                assertEquals("f1", started.getStringExtra("key_feature_id"))
            }
        }
    }
}
