package io.test.android.settings

import android.content.DialogInterface
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import io.test.android.R
import io.test.android.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The settings' account management page opens the deletion; without a reason the
// server refuses it (the error dialog), with one the account is deleted and the login screen opens.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DeleteAccountTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Taps delete, then the positive button of the newest AlertDialog. settle first polls until
     * such a dialog exists; otherwise getLatestDialog could still return an older dialog or null,
     * and the cast would throw.
     */
    private fun confirmDelete(activity: android.app.Activity) {
        activity.findViewById<android.view.View>(R.id.deleteAccountBtn).performClick()
        standIn.settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun deletingNeedsAReasonThenReturnsToLogin() {
        val (activity, nav) = standIn.openSettings()
        activity.findViewById<android.view.View>(R.id.accountManagementView).performClick()
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Email")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Delete account").performClick()
        rule.waitForIdle()
        assertEquals(R.id.deleteAccountFragment, nav.currentDestination?.id)
        val reasons = activity.findViewById<RecyclerView>(R.id.deleteReasonsRv)
        // Both reason rows must be bound before confirming, because getChildAt(1) later relies on
        // the second row existing.
        standIn.settle { reasons.childCount == 2 }

        confirmDelete(activity)
        // Right after the tap the confirmation is still the latest dialog, so the wait compares
        // identity to notice the refusal dialog replacing it.
        val confirm = ShadowDialog.getLatestDialog()
        standIn.settle { ShadowDialog.getLatestDialog() !== confirm }
        assertEquals("Choose a reason", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        (reasons.getChildAt(1) as CheckBox).performClick()
        confirmDelete(activity)
        standIn.settle { activity.isFinishing }
        assertEquals(listOf("too_few_tests"), standIn.server.table("deleted_accounts")["u1"])
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("key_account_deleted", false))
    }
}
