/*
 * Lists testing opportunity invitations as TestingOpportunityData and rejects one invitation by
 * id, with each call wrapped in executeApiCall.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.data.model.TestingOpportunityData
import app.network.safeApiCall as executeApiCall

class TestingOpportunityRepository(
    private val apiService: TesterApi
) {
    suspend fun fetchInvitations() =
        executeApiCall {
            // A null invitations field gives an empty list rather than null.
            apiService.getOpportunityInvitations().invitations?.let {
                it.map { info ->
                    TestingOpportunityData(info)
                }
            } ?: emptyList()
        }

    // Succeeds when the response carries a status code.
    suspend fun fetchInvitationStatus(invitationId: String) =
        executeApiCall {
            with(apiService) {
                // The call sends a rejection for the invitation, and the Boolean reflects only
                // whether statusCode is present, not its value.
                rejectOpportunityInvitation(invitationId).statusCode != null
            }
        }
}
