/*
 * Three activities run in turn: SubmitCustomReportActivity through ActivityScenario, then
 * DeepLinkActivity and a second SubmitCustomReportActivity, each built with
 * Robolectric.buildActivity from the intent the previous one started, because started intents are
 * only recorded. DropdownSpinner's popup and adapter fields are read by reflection, to wait for
 * items and to click one.
 */
package io.test.android.bugs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.bugsModule
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.invitations.test.reports.custom.SubmitCustomReportActivity
import io.test.android.login.DeepLinkActivity
import io.test.android.testcycles.BugReportActivity
import io.test.android.views.DropdownSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// Custom report, opened the way the invitation details start it (createIntent with the cycle id) during the
// tester's running session: the cycle's report fields load from the stand-in, the report action stays hidden until
// both required fields are chosen, the report is created there and its link opens the client's report tool; the
// tool's return link (testnowandroid://custom_report_extension) opens the reported bug.
@RunWith(RobolectricTestRunner::class)
class CustomReportTest {
    private val standIn = TesterApiStandIn()

    init {
        startBugScreens(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    /**
     * performClick opens the popup first; ListPopupWindow's listView is null until the popup
     * shows, so the item click must come after it.
     */
    private fun DropdownSpinner.choose(position: Int) {
        performClick()
        val popup = DropdownSpinner::class.java.getDeclaredField("popup").apply { isAccessible = true }.get(this) as ListPopupWindow
        popup.listView!!.performItemClick(null, position, 0)
    }

    @Test
    fun createsTheReportAndReturnsToTheBug() {
        val intent = SubmitCustomReportActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1")
        ActivityScenario.launch<SubmitCustomReportActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { (DropdownSpinner::class.java.getDeclaredField("adapter").apply { isAccessible = true }
                    .get(activity.view(R.id.featureSelector)) as ArrayAdapter<*>).count > 0 }
                (activity.view(R.id.featureSelector) as DropdownSpinner).choose(0)
                assertEquals(View.GONE, activity.view(R.id.reportActionContainer).visibility)
                (activity.view(R.id.reportTypeSelector) as DropdownSpinner).choose(0)
                // This one click both creates the record in standIn's custom_reports and starts
                // the VIEW intent, as the checks below show.
                activity.view(R.id.navigateExternalReportBtn).performClick()
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
                val link = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, link.action)
                // Only the prefix is checked, so further query parameters may follow it.
                assertTrue(link.dataString!!.startsWith("https://reports.example/new?test_cycle_id=tc1"))
                // single requires exactly one created report, and it must carry the first
                // feature's id.
                val report = standIn.table("custom_reports").values.single() as Map<*, *>
                assertEquals("f1", report["test_feature_id"])
            }
        }
        // setClass points the link straight at DeepLinkActivity, so no intent-filter matching is
        // involved.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("testnowandroid://custom_report_extension?test_cycle_id=tc1&bug_id=b1"))
            .setClass(ApplicationProvider.getApplicationContext(), DeepLinkActivity::class.java)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, back).setup()
        // finally destroys the deep-link activity even when the read fails; a null intent fails at
        // the next line.
        val reopened = try { shadowOf(deepLink.get()).nextStartedActivity } finally { deepLink.destroy() }
        assertTrue(reopened.getBooleanExtra("key_report_created", false))
        // The reopened intent, carrying key_report_created, goes to a fresh
        // SubmitCustomReportActivity, which must itself start BugReportActivity for b1.
        val customReport = Robolectric.buildActivity(SubmitCustomReportActivity::class.java, reopened).setup()
        try {
            val bug = shadowOf(customReport.get()).nextStartedActivity
            assertEquals(BugReportActivity::class.java.name, bug.component!!.className)
            assertEquals("b1", bug.getStringExtra("key_bug_report_id"))
        } finally {
            // Destroyed in finally, so a failed assertion doesn't leave the activity running.
            customReport.destroy()
        }
    }
}
