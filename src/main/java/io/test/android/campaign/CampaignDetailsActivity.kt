/*
 * Shows one campaign's details in a Compose screen, backed by a CampaignDetailsViewModel that Koin
 * creates with the campaign id as its parameter. Callers build the launching intent with
 * newIntent, and onCreate reads the id and an optional title back from its extras. The screen
 * follows the view model's refreshing flag and campaign data, reloads on pull-to-refresh, and
 * sends taps on missing requirements to openAction with the matching configuration URL. onStart
 * loads data only when the view model reports that a load is needed.
 */
package io.test.android.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.support.ErrorDialogs
import app.theme.AppTheme
import campaign.ui.CampaignDetailsViewModel
import io.test.android.campaign.CampaignDetailsView as campaignDetailsView
import io.test.android.data.model.MissingDeviceDetails
import io.test.android.data.model.MissingLanguageDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CampaignDetailsActivity : ComponentActivity() {

    /**
     * Holds the id from the launching intent, or an empty string when that extra is absent; both
     * pull-to-refresh and onStart load with it.
     */
    private var campaignId = ""

    /**
     * The parameter lambda runs once, when the view model is first created, and reads the same
     * extra as onCreate, so the view model gets the same id as this field.
     */
    private val viewModel by viewModel<CampaignDetailsViewModel> {
        campaignId = intent?.getStringExtra(KEY_CAMPAIGN_ID).orEmpty()
        parametersOf(campaignId)
    }

    companion object {
        private const val KEY_CAMPAIGN_ID = "key_campaign_id"
        private const val KEY_CAMPAIGN_TITLE = "key_campaign_title"

        /**
         * Constructs the intent for opening the details of a campaign.
         */
        fun newIntent(context: Context, campaignId: String, campaignTitle: String): Intent =
                Intent(context, CampaignDetailsActivity::class.java).also {
                    it.putExtra(KEY_CAMPAIGN_ID, campaignId)
                    it.putExtra(KEY_CAMPAIGN_TITLE, campaignTitle)
                }
    }

    /**
     * Each event opens an error dialog and then sets the view model's refreshing flag to true.
     */
    private fun observeEvents() {
        viewModel.events.observe(this) {
            ErrorDialogs.show(this, it)
            viewModel.setRefreshing(true)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        campaignId = intent?.getStringExtra(KEY_CAMPAIGN_ID).orEmpty()

        val providedCampaignTitle = intent?.getStringExtra(KEY_CAMPAIGN_TITLE).orEmpty()
        setContent {
            AppTheme {
                val refreshing by viewModel.refreshing.collectAsState()
                val campaignData by viewModel.campaignData.collectAsState()
                Scaffold(
                    content = { padding ->
                        PullToRefreshBox(
                            isRefreshing = refreshing,
                            state = rememberPullToRefreshState(),
                            onRefresh = { viewModel.loadCampaign(campaignId) },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(padding),
                            content = {
                                campaignDetailsView(
                                    campaignData
                                ) {
                                    // Each missing requirement opens its own configuration page
                                    val configUrl = when (it) {
                                        is MissingDeviceDetails -> campaignData.deviceConfigUrl
                                        is MissingLanguageDetails -> campaignData.languageConfigUrl
                                    }
                                    // The when above has no else branch, so it compiles only if
                                    // these two types cover every requirement the view passes
                                    // here; the chosen URL goes with that requirement's action
                                    // purpose.
                                    viewModel.openAction(it.actionPurpose, configUrl)
                                }
                            },
                        )
                    },
                    topBar = {
                        val title = providedCampaignTitle
                                .takeIf { it.isNotBlank() }
                                ?: campaignData.name
                        toolbar.ToolbarCenteredTitleWithBack(title) {
                            // The back arrow closes the screen; the title beside it is the
                            // intent's title, or the loaded campaign name when that title is
                            // blank.
                            this@CampaignDetailsActivity.finish()
                        }
                    }
                )
            }
        }
        // Runs after campaignId is assigned, so a view model created by this access gets the
        // intent's id.
        observeEvents()
    }

    override fun onStart() {
        super.onStart()
        // Every start asks the view model first, so coming back to the screen reloads only when
        // shouldLoadCampaign returns true.
        if (viewModel.shouldLoadCampaign())
            viewModel.loadCampaign(campaignId)
    }


}
