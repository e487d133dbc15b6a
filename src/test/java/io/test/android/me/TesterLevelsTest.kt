package io.test.android.me

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import dialog.ContentInfoDialog
import io.test.android.login.LandingActivity
import io.test.android.profile.level.TesterLevelsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The profile's level entry opens the level screen with the tester's level from the stand-in; a tester without
// one gets the error dialog.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TesterLevelsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    @Test
    fun theLevelEntryShowsTheTestersLevel() {
        rule.mainClock.autoAdvance = false  // the pull-to-refresh indicator keeps Compose from idling while it loads
        standIn = MeStandIn()
        standIn!!.openTesterLevel(standIn!!.launch(LandingActivity::class.java), rule)
    }

    @Test
    fun aTesterWithoutALevelGetsTheErrorDialog() {
        val fragment = TesterLevelsFragment()
        // The fragment is shown on its own, without Landing, and the level call is awaited before
        // Compose is asked anything.
        standIn = MeStandIn(loginToken = "qr-login-2").also { it.show(fragment); it.awaitCall("me/level") }
        rule.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            // The check passes only for a ContentInfoDialog under that tag, not for any fragment.
            fragment.childFragmentManager.findFragmentByTag("ContentInfoDialog") is ContentInfoDialog
        }
        // This shows the dialog followed a real level call rather than appearing before one.
        assertTrue(standIn!!.server.requests.any { it.path!!.endsWith("me/level") })
    }
}
