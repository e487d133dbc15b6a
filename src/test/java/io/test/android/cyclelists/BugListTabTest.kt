/*
 * Opens tab 2 of invitation ti1 and runs one flow over the bug list. It checks the default
 * newest-first order, then picks the filter sheet's oldest-first sort and critical type and checks
 * the result. That result is the narrowed list, the two chips and the order query parameter. It
 * ends with a search that matches nothing. The filter sheet lives in the tab host's child fragment
 * manager, so it is found there and not in the activity's.
 */
package io.test.android.cyclelists

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.cycle.startCycleScreens
import io.test.android.cycle.stopCycleScreens
import io.test.android.testcycles.fragment.FiltersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn
import java.time.Duration

// Bug list tab: the cycle's bugs paged from the stand-in, newest first; the filter sheet's sort order and type
// narrow the list and show as a chip; a search without matches shows the empty search state.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for both bug rows: the list scrolls within the tab
class BugListTabTest {
    /**
     * Each test gets its own instance, which startCycleScreens and stopCycleScreens both take.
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
     * Only laid-out children are read, so the tall qualifier keeps both rows present. A child
     * without bugTitle yields the string "null", because toString runs on the null text.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.bugTitle)?.text.toString() }

    @Test
    fun filtersSortsAndSearchesTheCycleBugs() {
        standIn.openCycleTab(2).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.view(R.id.bugsRv) as RecyclerView
                waitFor { list.childCount == 2 }
                // Newest first: the typo report comes before the crash.
                assertEquals(listOf("Typo on the dashboard", "Crash on login"), list.titles())

                activity.view(R.id.filter).performClick()
                val host = activity.tabHost()
                // The sheet's buttons are looked up only after the FiltersFragment has a view.
                waitFor { host.childFragmentManager.fragments.any { it is FiltersFragment && it.view != null } }
                // single() throws if more than one FiltersFragment is attached.
                val sheet = host.childFragmentManager.fragments.filterIsInstance<FiltersFragment>().single().requireView()
                sheet.findViewById<View>(R.id.oldestBugs).performClick()
                // The type chip is found by its tag "critical" and not by its label.
                sheet.findViewById<ChipGroup>(R.id.typesContainer).findViewWithTag<Chip>("critical").performClick()
                // Nothing narrows until applyFilters; after that, only the critical crash remains.
                sheet.findViewById<View>(R.id.applyFilters).performClick()
                waitFor { list.childCount == 1 }
                assertEquals(listOf("Crash on login"), list.titles())
                val chips = activity.view(R.id.filters) as ChipGroup
                // The chips show the sort first and then the type.
                assertEquals(listOf("Oldest reports", "Critical"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
                // last() picks the request made after applying; earlier /bugs requests were sent
                // before the filter was applied.
                val request = standIn.requests.last { it.requestUrl!!.encodedPath.endsWith("/bugs") }.requestUrl!!
                assertEquals("oldest", request.queryParameter("order"))

                (activity.view(R.id.searchEditText) as EditText).setText("checkout")
                // Advances the main looper's clock by 700 ms so tasks posted with a delay up to
                // that point run; setText alone leaves them pending.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
                waitFor { activity.view(R.id.noBugsAfterSearchLayout).visibility == View.VISIBLE }
                // With the empty search state shown, the list itself is GONE.
                assertEquals(View.GONE, list.visibility)
            }
        }
    }
}
