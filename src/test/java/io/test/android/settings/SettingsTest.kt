package io.test.android.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.prefs.UserPreferences
import io.test.android.R
import io.test.android.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The settings screen (from the Me tab's settings button) shows the notification pause; the logout opens the
// sign-out link, clears the session and goes back to the login screen.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun settingsShowThePauseAndLogOut() {
        val (activity, _) = standIn.openSettings()
        val pause = activity.findViewById<TextView>(R.id.pauseDurationView)
        standIn.settle { pause.text.toString() == "Paused for 1 hour" }
        assertEquals(View.VISIBLE, pause.visibility)
        assertEquals("App version", activity.findViewById<TextView>(R.id.appVersionLabel).text.toString())

        activity.findViewById<View>(R.id.logoutBtn).performClick()
        standIn.settle { activity.isFinishing }
        // the most recent first
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // LoginActivity is started last, so it is listed first, then the sign-out link as an
        // ACTION_VIEW.
        assertEquals(listOf(LoginActivity::class.java.name, Intent.ACTION_VIEW), started.take(2).map { it.component?.className ?: it.action })
        // The logout cleared the session: no API token is left.
        assertFalse(standIn.koin.get<UserPreferences>().hasApiToken())
    }
}
