/*
 * Drives the edit profile Compose screen from the Me tab in Robolectric, against a server run by
 * MeStandIn. openTab turns off the Compose clock's auto-advance before Landing launches, so every
 * wait has to step frames by hand through waitUntil. standIn is nullable because openTab creates
 * it during the test, and tearDown stops it only when a test has made one. The first test checks
 * that an over-long bio is held back and that a valid bio is saved and shown. The second checks
 * that cancelling the camera leaves no camera launch pending when the photo sheet opens again.
 */
package io.test.android.me

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.test.android.R
import io.test.android.login.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The profile's edit button opens edit profile with the tester's profile form from the stand-in; a bio over 140
// characters shows its error and is not sent; a valid bio is saved and the Me tab shows it.
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * The empty rule sets no content of its own; the Compose UI comes from the activities that
     * MeStandIn launches.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    // The clock goes by hand (autoAdvance off): the form's spinners and the field's cursor never let Compose idle.
    private fun waitUntil(condition: () -> Boolean) =
        rule.waitUntil(5000) { rule.mainClock.advanceTimeByFrame(); ShadowLooper.idleMainLooper(); condition() }

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches, so the poll keeps waiting
     * instead of throwing.
     */
    private fun waitForText(text: String) = waitUntil { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun openTab(tab: Int, call: String): LandingActivity {
        // Auto-advance is turned off before launch, so the screen's first frames are also stepped
        // by waitUntil.
        rule.mainClock.autoAdvance = false
        standIn = MeStandIn()
        val landing = standIn!!.launch(LandingActivity::class.java)
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        // This blocks until the tab has made its first request, so its data is there before the
        // test taps anything.
        standIn!!.awaitCall(call)
        return landing
    }

    @Test
    fun aTooLongBioIsHeldBackAndAValidOneIsSaved() {
        val landing = openTab(R.id.meTab, "registered_devices/search")
        landing.findViewById<View>(R.id.editProfileIcon).performClick()
        standIn!!.awaitCall("me/profile")
        // "Tests phones" is the bio in the profile form from the server; once it shows, the form
        // is filled.
        waitForText("Tests phones")

        // onNode requires exactly one match, so the bio field must be the screen's only editable
        // node.
        val bio = rule.onNode(hasSetTextAction())
        // 141 characters is one over the 140 limit.
        bio.performTextReplacement("x".repeat(141))
        waitForText("Profile bio too long")
        // This save must send nothing; the PATCH count below shows that only the second save
        // reached the server.
        rule.onNodeWithText("Save changes").performClick()
        bio.performTextReplacement("Tests tablets")
        rule.onNodeWithText("Save changes").performClick()
        standIn!!.awaitCall("me/profile", method = "PATCH")
        assertEquals(1, standIn!!.server.requests.count { it.method == "PATCH" })

        val nav = (landing.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment).navController
        // After a successful save the app goes back to the Me tab.
        waitUntil { nav.currentDestination?.id == R.id.meTab }
        // The second /me call is the reload after returning, and it carries the saved bio that the
        // assertion reads.
        standIn!!.awaitCall("/me", times = 2)
        assertEquals("Tests tablets", landing.findViewById<TextView>(R.id.testerBioTv).text.toString())
    }

    // A photo not taken leaves nothing behind: the sheet, opened again after a library pick, starts no camera.
    @Test
    fun aCancelledPhotoDoesNotOpenTheCameraAgain() {
        // With CAMERA granted beforehand, "Take a photo" starts its activity without a permission
        // prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val landing = openTab(R.id.meTab, "registered_devices/search")
        landing.findViewById<View>(R.id.editProfileIcon).performClick()
        standIn!!.awaitCall("me/profile")
        waitForText("Tests phones")
        val photo = rule.onNode(hasText("Profile photo") and hasClickAction())
        photo.performClick()
        waitForText("Take a photo")
        // Activities started for a result from Landing are recorded on this shadow, and answer()
        // consumes them one at a time.
        val started = shadowOf(landing)
        // the row's action starts an activity for a result, which answers with the given code and data
        fun answer(row: String, resultCode: Int, data: Intent?) {
            rule.onNodeWithText(row).performClick()
            waitUntil { started.peekNextStartedActivityForResult() != null }
            started.receiveResult(started.nextStartedActivityForResult.intent, resultCode, data)
        }
        answer("Take a photo", Activity.RESULT_CANCELED, null)
        answer("Choose from library", Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        // The sheet closes after the library pick; waiting for that keeps the second open from
        // landing on the old sheet.
        waitUntil { rule.onAllNodes(hasText("Take a photo")).fetchSemanticsNodes().isEmpty() }
        photo.performClick()
        waitForText("Take a photo")
        // Ten frames with the looper idled give a delayed camera launch time to happen before the
        // check.
        repeat(10) { rule.mainClock.advanceTimeByFrame(); ShadowLooper.idleMainLooper() }
        assertNull(started.peekNextStartedActivityForResult())
    }
}
