/*
 * Fetches a tester campaign by id through TesterApi and wraps it in TesterCampaignData, returning
 * the model directly rather than an ApiResult.
 */
package app.repository

import io.test.android.data.model.TesterCampaignData
import tester.api.TesterApi
import app.network.apiCall as safeCall

class TesterCampaignRepository(private val baseApiService: TesterApi) {
    suspend fun getTesterCampaign(campaignId: String): TesterCampaignData = safeCall {
        val response = baseApiService.getCampaignInfo(campaignId)
        TesterCampaignData(response)
    }
}
