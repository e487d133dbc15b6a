package io.test.android.settings

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

// The settings' payment testing page shows the tester's payment-testing details; its button opens their link.
@RunWith(RobolectricTestRunner::class)
class PaymentTestingTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = SettingsStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun showsTheDetailsAndOpensTheirLink() {
        val (activity, nav) = standIn.openSettings()
        // The move to paymentTestingFragment is asserted right after the click, before any content
        // has loaded.
        activity.findViewById<android.view.View>(R.id.paymentTestingView).performClick()
        assertEquals(R.id.paymentTestingFragment, nav.currentDestination?.id)
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Test payments in real shops")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Read more").performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://127.0.0.1/payment-testing", opened.dataString)
    }
}
