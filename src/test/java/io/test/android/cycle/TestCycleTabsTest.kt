/*
 * Launches the invitation details screen for the accepted invitation ti1 of cycle tc1 and checks
 * what its tab host shows: the tab count and the payouts in the info sheet, the session count in
 * the sessions tab's label and list, and which row the language picker checks before and after a
 * choice. Each test gets its own standIn. init hands it to startCycleScreens, and tearDown passes
 * that same instance to stopCycleScreens. Every check runs inside onActivity, and waitFor gates
 * each read of a view whose content appears only after loading.
 */
package io.test.android.cycle

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import invitation.TesterInvitationFragment
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.data.model.TestCycleCategory
import io.test.android.invitations.test.TestInvitationDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.testcycle.LanguagePickerBottomSheet
import tester.standin.TesterApiStandIn

// The exploratory test tab host of an accepted invitation: its tabs, the cycle info sheet behind the
// Toolbar's info button, the sessions tab listing the cycle's sessions from the stand-in, and the language picker
// Behind the toolbar's translate button, whose choice reloads the overview in that language.
@RunWith(RobolectricTestRunner::class)
class TestCycleTabsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test starts with
     * fresh data; the language test edits that data before it calls launch.
     */
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    /**
     * acceptInvitation runs before ActivityScenario.launch, so the data the screen loads already
     * has ti1 accepted. The ids given to createIntent must match the seeded ones.
     */
    private fun launch(): ActivityScenario<TestInvitationDetailsActivity> {
        standIn.acceptInvitation("ti1")
        return ActivityScenario.launch(
            TestInvitationDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), "ti1", "tc1", "Checkout flow", TestCycleCategory.FUNCTIONAL)
        )
    }

    @Test
    fun showsTabsAndCycleInfo() {
        launch().use { it.onActivity { activity ->
            val tabs = activity.view(R.id.tabLayout) as TabLayout
            // tabCount is read only after the TabLayout is visible.
            waitFor { tabs.visibility == View.VISIBLE }
            // Other tests select tabs by position (0, 1, 2, 3, 5), so those positions depend on
            // these seven tabs.
            assertEquals(7, tabs.tabCount)
            // the host's toolbar (the overview's terms list holds info buttons of its own)
            (tabs.parent as ViewGroup).children.first { it.id == R.id.toolbar }.findViewById<View>(R.id.info).performClick()
            // shownDialog finds the sheet by the tag "tag_invitation_details".
            val sheet = activity.shownDialog(TesterInvitationFragment::class.java, "tag_invitation_details")
            // Two payout rows are expected from the seeded cycle.
            assertEquals(2, (sheet.requireView().findViewById<RecyclerView>(R.id.payoutsRV)).adapter!!.itemCount)
        } }
    }

    @Test
    fun sessionsTabListsCycleSessions() {
        launch().use { it.onActivity { activity ->
            val tabs = activity.view(R.id.tabLayout) as TabLayout
            waitFor { tabs.visibility == View.VISIBLE }
            tabs.getTabAt(1)!!.select()
            // The label carries the session count, so "(1)" shows that the sessions have loaded,
            // not just that the tab is selected.
            waitFor { tabs.getTabAt(1)!!.text == "Test sessions (1)" }
            val list = activity.view(R.id.testSessionsRv) as RecyclerView
            waitFor { list.childCount == 1 }
            assertNotNull(list.findViewHolderForAdapterPosition(0))
            // Checks that the list came from a request whose path ends in /test_sessions.
            assertEquals(true, standIn.requests.any { it.requestUrl!!.encodedPath.endsWith("/test_sessions") })
        } }
    }

    @Test
    fun languagePickerReloadsTheOverviewInTheChosenLanguage() {
        // Seeded before launch so the first overview load already has auto translation on, English
        // as the current language and two choices.
        standIn.invitationCycle("ti1").putAll(mapOf("auto_translations_enabled" to true, "current_language" to "en",
            "available_languages" to listOf(mapOf("code" to "en", "label" to "English"), mapOf("code" to "de", "label" to "Deutsch"))))
        launch().use { it.onActivity { activity ->
            // the picker's rows, the checked one the overview's language
            fun pickerRows(): List<CheckedTextView> {
                // The sheet is looked up on every call, so the second call reads the rows of the
                // sheet that is showing at that time.
                val list = activity.shownDialog(LanguagePickerBottomSheet::class.java).requireView().findViewById<RecyclerView>(R.id.languagesRv)
                waitFor { list.childCount == 2 }
                return (0 until 2).map { i -> list.getChildAt(i) as CheckedTextView }
            }
            // The translate button is clicked only once it is shown.
            waitFor { activity.view(R.id.translate).isShown }
            activity.view(R.id.translate).performClick()
            val rows = pickerRows()
            // Each row is paired with its checked state; English is checked because
            // current_language is "en".
            assertEquals(listOf("English" to true, "Deutsch" to false), rows.map { it.text.toString() to it.isChecked })
            rows[1].performClick()
            // the invitation asked for in German is shown once the overview goes on to its permissions
            val paths = { standIn.requests.map { r -> r.requestUrl!!.let { it.encodedPath + "?" + it.query } } }
            // Ordering matters here. For paths [invitation?code=en, permissions,
            // invitation?code=de, permissions], i is 2 and drop(2) still holds a permissions
            // request, so the check passes. The permissions request at index 1 does not count,
            // because it came before the German reload.
            waitFor { paths().indexOfFirst { it.endsWith("invitation?code=de") }.let { i -> i >= 0 && paths().drop(i).any { it.contains("/permissions") } } }
            activity.view(R.id.translate).performClick()
            // When the picker reopens, Deutsch is the checked row.
            assertTrue(pickerRows()[1].isChecked)
        } }
    }
}
