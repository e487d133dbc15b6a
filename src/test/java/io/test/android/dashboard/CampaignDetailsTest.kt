/*
 * Launches CampaignDetailsActivity for campaign c1 against the TesterApiStandIn and waits for the
 * Compose tree to show Banking apps. It then checks that Add devices sends an ACTION_VIEW intent
 * to the devices URL. The second test builds CampaignDetailsViewModel from Koin for c9, loads it
 * and expects a NetworkError with no campaign data. Koin and the TesterApiStandIn are started for
 * each test instance and stopped in tearDown.
 */
package io.test.android.dashboard

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import campaign.ui.CampaignDetailsViewModel
import io.test.android.campaign.CampaignDetailsActivity
import io.test.android.data.model.ErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// Campaign details: the activity shows the stand-in's campaign and "Add devices" opens its device page;
// an unknown campaign reaches the error handler.
@RunWith(RobolectricTestRunner::class)
class CampaignDetailsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val standIn = TesterApiStandIn()
    private val koin = startDashboardKoin(standIn)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun showsCampaignAndOpensDevicePage() {
        ActivityScenario.launch<CampaignDetailsActivity>(CampaignDetailsActivity.newIntent(app, "c1", ""))
        // Times out after 5000 ms. fetchSemanticsNodes returns an empty list rather than failing
        // while the text is not yet composed.
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Banking apps")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Add devices").performClick()
        // Pops every queued intent off the application's shadow, and last keeps the newest one,
        // the click's. If nothing was started, last throws NoSuchElementException.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://127.0.0.1/config/devices", opened.dataString)
    }

    @Test
    fun unknownCampaignIsAnError() {
        val viewModel = koin.get<CampaignDetailsViewModel> { parametersOf("c9") }
        viewModel.loadCampaign()
        // Polls up to 200 times, idling the main looper and sleeping 20 ms each time, so a result
        // delivered after loadCampaign returns is seen. On timeout the loop ends quietly and the
        // assertion below reports it.
        for (i in 0 until 200) { ShadowLooper.idleMainLooper(); if (viewModel.errorHandler.value != null) break; Thread.sleep(20) }
        assertTrue(viewModel.errorHandler.value is ErrorType.NetworkError)
        assertEquals(false, viewModel.campaignData.value.isNotEmpty)
    }
}
