/*
 * Fetches invitations and maps each one to TesterInvitationData, returning an empty list when the
 * response has no invitations list.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.data.model.TesterInvitationData
import tester.api.TesterApi

class TesterInvitationRepository(private val apiService: TesterApi) {

    suspend fun fetchInvitations() = safeApiCall {
        apiService.getInvitations().run {
            invitations?.map { TesterInvitationData(it) } ?: emptyList<TesterInvitationData>()
        }
    }
}
