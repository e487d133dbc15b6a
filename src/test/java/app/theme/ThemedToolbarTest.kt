package app.theme

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.emptystate.EmptyStateWithActionView
import io.test.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toolbar.ToolbarCenteredTitleWithBackAndActionText

/** A themed toolbar with back and text action over an empty state: each click reaches its own callback. */
@RunWith(RobolectricTestRunner::class)
class ThemedToolbarTest {
    /**
     * This is an empty rule because the content is set on the activity launched below, not by the
     * rule itself.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun backActionAndEmptyStateActionReachTheirCallbacks() {
        val clicks = mutableListOf<String>()
        // the app's manifest declares no activity yet: declare the host activity for this test
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // closed at the end: a Compose screen left alive keeps later Compose tests from idling
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent {
                AppTheme {
                    Column {
                        // The action text callback comes before the back callback in the argument
                        // order.
                        ToolbarCenteredTitleWithBackAndActionText("Languages", R.string.clear_all, true, { clicks += "clear" }, { clicks += "back" })
                        EmptyStateWithActionView(header = "Nothing here", actionTextRes = R.string.action_cancel, onActionClick = { clicks += "empty" })
                    }
                }
            } }
            rule.onNodeWithText("Languages").assertExists()
            rule.onNodeWithText("Please try again later.").assertExists() // a blank message shows the generic one
            // the first clickable node is the toolbar's navigation (back) icon, which has no text
            rule.onAllNodes(hasClickAction()).filterToOne(hasText("Clear all").not().and(hasText("Cancel").not())).performClick()
            // The text action is clicked second, so "clear" follows "back".
            rule.onNodeWithText("Clear all").performClick()
            rule.onNodeWithText("Cancel").performClick()
            // Each callback fired exactly once, in click order, so no click reached another
            // element's callback.
            assertEquals(listOf("back", "clear", "empty"), clicks)
        }
    }
}
