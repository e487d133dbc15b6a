package io.test.android.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dialog.ContentInfoDialog
import io.test.android.R
import io.test.android.dashboard.idleUntil
import io.test.android.deviceregistration.RegisterDeviceActivity
import io.test.android.login.LandingActivity
import io.test.android.me.MeStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Landing's dialogs: the dashboard's device-registration prompt, the toolbar info of Invite friends and of Tester
// level, and the in-app review that the stand-in asks for at Landing's start.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LandingDialogsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private var standIn: MeStandIn? = null

    @After
    fun tearDown() { standIn?.stop() }

    private fun landing(): LandingActivity {
        standIn = standIn ?: MeStandIn()
        return standIn!!.launch(LandingActivity::class.java)
    }

    /**
     * Waits through idleUntil for the tag to appear, then looks the fragment up again and returns
     * it cast to DialogFragment.
     */
    private fun LandingActivity.dialog(tag: String): DialogFragment? {
        idleUntil { supportFragmentManager.findFragmentByTag(tag) != null }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    // The Dashboard tab's load asks for the prompt (this installation never registered its device).
    private fun registrationPrompt(landing: LandingActivity): AlertDialog {
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.dashboardTab
        // The prompt is identified by its positive button's text, because the tag names only the
        // dialog class.
        val prompt = (landing.dialog("ContentInfoDialog") as ContentInfoDialog).dialog as AlertDialog
        assertEquals("Current device registration", prompt.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        return prompt
    }

    @Test
    fun thePromptsPositiveAnswerOpensTheRegistration() {
        val landing = landing()
        registrationPrompt(landing).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the work the click posted, so the started activity is recorded.
        ShadowLooper.idleMainLooper()
        // The registration is started for a result, so it is read from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val started = shadowOf(landing).nextStartedActivityForResult.intent
        assertEquals(RegisterDeviceActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun thePromptsNegativeAnswerShowsTheMeBadge() {
        val landing = landing()
        val nav = landing.findViewById<BottomNavigationView>(R.id.nav_view)
        registrationPrompt(landing).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(nav.getBadge(R.id.meTab)!!.isVisible)
    }

    @Test
    fun inviteFriendsInfoShowsTheReferralFaq() {
        val landing = landing()
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meTab
        standIn!!.awaitCall("registered_devices/search")
        landing.findViewById<View>(R.id.inviteContainer).performClick()
        standIn!!.awaitCall("referrals/leaderboard")
        landing.findViewById<View>(R.id.tbInfoBtn).performClick()
        val faq = landing.dialog("tag_referral_rewards_info_dialog")!!.requireView()
        assertEquals("Referral FAQ", faq.findViewById<TextView>(R.id.titleFAQ).text.toString())
        faq.findViewById<View>(R.id.learnMoreBtn).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(landing).nextStartedActivity.action)
    }

    @Test
    fun testerLevelInfoShowsTheLevelsDescriptionAndAcademyLink() {
        rule.mainClock.autoAdvance = false  // the pull-to-refresh indicator keeps Compose from idling while it loads
        val landing = landing()
        standIn!!.openTesterLevel(landing, rule)
        landing.findViewById<View>(R.id.tbInfoBtn).performClick()
        val info = landing.dialog("tag_tester_levels_info_dialog")!!.requireView()
        assertEquals("Silver tester", info.findViewById<TextView>(R.id.levelsDescriptionTv).text.toString())
        info.findViewById<View>(R.id.learnMoreBtn).performClick()
        assertEquals("http://127.0.0.1/academy", shadowOf(landing).nextStartedActivity.dataString)
    }

    @Test
    fun aTesterAskedToRateSeesTheReviewAtStartAndTheAnswerReachesTheServer() {
        // ask_to_rate is seeded before Landing starts, because the review is requested at start.
        standIn = MeStandIn().also { it.server.table("app_reviews")["u1"] = mapOf("ask_to_rate" to true) }
        val landing = landing()
        val review = landing.dialog("tag_in_app_review_custom_dialog")!!
        review.requireView().findViewById<View>(R.id.rateNow).performClick()
        standIn!!.awaitCall("me/app_review", method = "POST")
        assertEquals("accepted", (standIn!!.server.table("app_reviews")["u1"] as Map<*, *>)["answer_option"])
        // Once the answer is posted, the dialog fragment must be gone from the fragment manager.
        assertNull(landing.supportFragmentManager.findFragmentByTag("tag_in_app_review_custom_dialog"))
    }
}
