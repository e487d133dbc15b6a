/*
 * Wraps the tester API's invitation endpoints in safeApiCall, imported here under the name
 * apiCall, so no method returns a bare model. Accept, quit and reject each send the address in a
 * request body and keep only the invitation from the reply.
 */
package app.repository

import io.test.android.api.request.AcceptInvitationRequest
import io.test.android.api.request.RejectInvitationRequest
import io.test.android.data.model.QuitTestRequest
import io.test.android.data.model.TesterInvitationsData
import app.network.safeApiCall as apiCall  // its callers take an ApiResult
import tester.api.TesterApi

class InvitationRemoteDataSource(private val apiService: TesterApi) {
    suspend fun acceptInvitation(id: String, address: String) = apiCall {
        apiService.acceptTesterInvitation(id, AcceptInvitationRequest(address)).invitation
    }

    suspend fun getPermissions(invitationId: String) = apiCall {
        apiService.getInvitationPermissions(invitationId).devices
    }

    suspend fun getTesterInvitations(cursor: String?) = apiCall {
        // A null, empty or blank cursor is passed on as null, so a blank string never reaches the
        // API.
        apiService.getTesterInvitations(cursor.takeUnless { it.isNullOrBlank() }).let {
            TesterInvitationsData(it)
        }
    }

    /**
     * Returns the getQuitReasons response unmapped, while fetchInvitationSummary returns
     * getRejectReasons.
     */
    suspend fun fetchInvitationList() = apiCall {
        apiService.getQuitReasons()
    }

    suspend fun fetchInvitationSummary() = apiCall {
        apiService.getRejectReasons()
    }

    suspend fun quitInvitation(id: String, address: String) = apiCall {
        apiService.quitTesterInvitation(id, QuitTestRequest(address)).invitation
    }

    suspend fun rejectInvitation(id: String, address: String) = apiCall {
        // Respond to an invitation.
        apiService.rejectTesterInvitation(id, RejectInvitationRequest(address)).invitation
    }
}
