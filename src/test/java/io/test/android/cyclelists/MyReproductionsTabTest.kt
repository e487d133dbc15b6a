/*
 * Checks, under Robolectric, the reproductions list opened from the cycle screens: a
 * reproduction's row text is present, and clicking its title starts TaskActivityDetailsActivity
 * for that reproduction. The constructor hooks the TesterApiStandIn into the cycle screens and
 * tearDown unhooks it; JUnit builds a new instance for each test method, so each test gets its own
 * TesterApiStandIn.
 */
package io.test.android.cyclelists

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.test.android.cycle.startCycleScreens
import io.test.android.cycle.stopCycleScreens
import io.test.android.login.ui.dashboard.history.taskactivity.TaskActivityDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// My reproductions tab: the tester's reproductions in the cycle from the stand-in; one opens its task activity details.
@RunWith(RobolectricTestRunner::class)
class MyReproductionsTabTest {
    /**
     * createEmptyComposeRule launches nothing itself. The scenario below launches the activity,
     * and the rule only finds and clicks its nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = TesterApiStandIn()

    init {
        startCycleScreens(standIn)
    }

    @After
    fun tearDown() {
        stopCycleScreens(standIn)
    }

    @Test
    fun listsReproductionsAndOpensOne() {
        // use closes the scenario when the block ends, even when an assertion inside it fails.
        standIn.openCycleTab(4).use { scenario ->
            rule.onNodeWithText("#b2 | Low | Accepted").assertExists()
            rule.onNodeWithText("Typo on the dashboard").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(TaskActivityDetailsActivity::class.java.name, started.component!!.className)
                assertEquals("rx1", started.getStringExtra("key_activity_id"))
            }
        }
    }
}
