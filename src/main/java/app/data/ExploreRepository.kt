package app.data

import app.network.safeApiCall
import io.test.android.data.model.TestingOpportunityData
import tester.api.TesterApi

// The jobs that the explore tab offers the tester.
class ExploreRepository(private val apiService: TesterApi) {

    suspend fun fetchOpportunities() = safeApiCall {
        apiService.getOpportunityInvitations().invitations.orEmpty().map { TestingOpportunityData(it) }
    }
}
