package io.test.android.me

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import dialog.ContentInfoDialog
import io.test.android.profile.level.TesterLevelsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// J20: the level screen loads the tester's level from the stand-in; a tester without one gets the error dialog.
@RunWith(RobolectricTestRunner::class)
class TesterLevelsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    @Test
    fun aTesterWithoutALevelGetsTheErrorDialog() {
        val fragment = TesterLevelsFragment()
        standIn = MeStandIn(loginToken = "qr-login-2").also { it.show(fragment); it.awaitCall("me/level") }
        rule.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            fragment.childFragmentManager.findFragmentByTag("ContentInfoDialog") is ContentInfoDialog
        }
        assertTrue(standIn!!.server.requests.any { it.path!!.endsWith("me/level") })
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextExists(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
}
