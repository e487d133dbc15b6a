package io.test.android.settings

import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.test.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The settings' notification groups (with the OS permission off, the card that opens the system's
// notification settings), an item's delivery ways switched on the stand-in, and pausing/resuming push notifications.
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Polls for up to 5000 ms until at least one node carries the text. Unlike the waitForText
     * extension in SettingsStandIn, it does not advance the main looper's clock.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun groupsOpenAnItemWhoseDeliveryWaysSwitch() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.notificationsView).performClick()
        waitForText("New test invitation")
        rule.onNodeWithText("Turn on notifications").performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        rule.onNodeWithText("New test invitation").performClick()
        rule.waitForIdle()
        assertEquals(R.id.notificationItemSettingsFragment, nav.currentDestination?.id)
        waitForText("On this device")
        rule.onNodeWithContentDescription("Push").performClick()
        rule.waitUntil(5000) { standIn.server.requests.any { it.method == "PATCH" } }
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasContentDescription("Push") and isOn()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun pauseResumesAndPausesAgain() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.pauseNotificationsView).performClick()
        assertEquals(R.id.pauseNotificationsFragment, nav.currentDestination?.id)
        waitForText("Resume")
        rule.onNodeWithText("Resume").performClick()
        waitForText("Push notifications are on")
        rule.onNodeWithText("For 1 hour").performClick()
        waitForText("Resume")
        // Schedules are stored per tester, then per channel. resumes_in may arrive as any Number
        // type, so it is widened to Long before comparing with 3600 seconds, one hour.
        assertEquals(3600L, standIn.server.table("notification_schedules").let { (it["u1"] as Map<*, *>)["push"] as Map<*, *> }["resumes_in"].let { (it as Number).toLong() })
    }
}
