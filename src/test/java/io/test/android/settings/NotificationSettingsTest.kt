/*
 * Checks the notification settings screens, which open through SettingsStandIn.openSettings; it
 * returns the activity, for view clicks and started intents, and its NavController, for the
 * current destination. Taps go first to the classic views by id and then to Compose nodes, and
 * each wait is bounded to 5000 ms. resumesIn reads u1's push schedule straight from the server's
 * notification_schedules table, so the tests check what the app sent, not only what it shows. The
 * date test changes the JVM's default time zone and puts it back in finally, so later tests in the
 * same JVM keep the original zone.
 */
package io.test.android.settings

import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import io.test.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// The settings' notification groups (with the OS permission off, the card that opens the system's
// notification settings), an item's delivery ways switched on the stand-in, and pausing/resuming push notifications.
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    /**
     * The empty rule sets no content; the Compose screens come from the activity that openSettings
     * launches.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * A new SettingsStandIn is made for each test instance and stopped in tearDown.
     */
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    // The seconds the stand-in holds until u1's push notifications resume (read under its lock, after any request it is answering).
    private fun resumesIn() = synchronized(standIn.server) {
        ((standIn.server.table("notification_schedules")["u1"] as Map<*, *>)["push"] as Map<*, *>)["resumes_in"].let { (it as Number).toLong() }
    }

    /**
     * The poll counts matching nodes, so it waits instead of failing while the text is still
     * missing.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun groupsOpenAnItemWhoseDeliveryWaysSwitch() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.notificationsView).performClick()
        waitForText("New test invitation")
        // The card's button starts the system notification settings for the app; only the intent's
        // action is checked.
        rule.onNodeWithText("Turn on notifications").performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        rule.onNodeWithText("New test invitation").performClick()
        // waitForIdle lets the navigation settle before the destination is read.
        rule.waitForIdle()
        assertEquals(R.id.notificationItemSettingsFragment, nav.currentDestination?.id)
        waitForText("On this device")
        rule.onNodeWithContentDescription("Push").performClick()
        // The toggle's click sends a PATCH; this waits for the request before checking the
        // toggle's state.
        rule.waitUntil(5000) { standIn.server.requests.any { it.method == "PATCH" } }
        // The switch only counts once it reports on, after the server has answered.
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasContentDescription("Push") and isOn()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun pauseResumesAndPausesAgain() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.pauseNotificationsView).performClick()
        assertEquals(R.id.pauseNotificationsFragment, nav.currentDestination?.id)
        // "Resume" shows while push notifications are paused.
        waitForText("Resume")
        rule.onNodeWithText("Resume").performClick()
        waitForText("Push notifications are on")
        rule.onNodeWithText("For 1 hour").performClick()
        waitForText("Resume")
        // One hour is 3600 seconds, read from the stored schedule.
        assertEquals(3600L, resumesIn())
    }

    // The picker answers a day's UTC midnight; west of UTC that instant is still the day before.
    @Test
    fun aPickedDayPausesUntilThatDayWestOfUtc() {
        // The zone is saved here so finally can restore it even when an assertion fails.
        val zone = TimeZone.getDefault()
        // New York is behind UTC, so a UTC midnight there is still the evening of the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val (activity, _) = standIn.openSettings()
            activity.findViewById<android.view.View>(R.id.pauseNotificationsView).performClick()
            waitForText("Resume")
            rule.onNodeWithText("Resume").performClick()
            waitForText("Push notifications are on")
            rule.onNodeWithText("Until tomorrow evening").performClick()
            waitForText("Resume")  // paused again: the screen has its final layout before the date row is tapped
            // The date row shows today's date in the "MMMM d yyyy" pattern, US locale;
            // performScrollTo brings it into view before the tap opens the picker.
            rule.onNodeWithText(SimpleDateFormat("MMMM d yyyy", Locale.US).format(System.currentTimeMillis())).performScrollTo().performClick()
            // Tomorrow is computed in UTC, 86400000 ms (24 hours) from now, to match the picker's
            // UTC days.
            val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = System.currentTimeMillis() + 86400000L }
            if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH))  // the picker opens on this month here
                rule.onNodeWithContentDescription("Change to next month").performClick()
            // The picker's day label has a comma and uses the UTC zone; substring matching finds
            // it inside a longer description.
            val label = SimpleDateFormat("MMMM d, yyyy", Locale.US).apply { timeZone = day.timeZone }.format(day.time)
            rule.onNode(hasText(label, substring = true) and hasClickAction()).performClick()
            rule.onNodeWithText("Ok").performClick()
            // Waits for the third request to a path ending in "pause", so the picked day has
            // reached the server before resumesIn reads it.
            rule.waitUntil(5000) { standIn.server.requests.count { it.path!!.endsWith("pause") } == 3 }
            // end is the local New York time at which push notifications resume.
            val end = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + resumesIn() * 1000 }
            // If the app read the picked UTC midnight in local time it would land on the day
            // before, and the day of month would differ.
            assertEquals(day.get(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
