package io.test.android.me

import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import dialog.ContentInfoDialog
import io.test.android.R
import io.test.android.login.LandingActivity
import io.test.android.profile.level.TesterLevelsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// J20: the profile's level entry opens the level screen with the tester's level from the stand-in; a tester without
// one gets the error dialog.
@RunWith(RobolectricTestRunner::class)
class TesterLevelsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    @Test
    fun theLevelEntryShowsTheTestersLevel() {
        rule.mainClock.autoAdvance = false  // the pull-to-refresh indicator keeps Compose from idling while it loads
        standIn = MeStandIn()
        val landing = standIn!!.launch(LandingActivity::class.java)
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meTab
        standIn!!.awaitCall("registered_devices/search")
        landing.findViewById<View>(R.id.levelContainer).performClick()
        standIn!!.awaitCall("me/level")
        rule.waitUntil(5000) {
            rule.mainClock.advanceTimeByFrame(); ShadowLooper.idleMainLooper()
            rule.onAllNodes(hasText("Approved bugs")).fetchSemanticsNodes().isNotEmpty()
        }
    }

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
}
