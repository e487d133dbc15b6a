/*
 * Maps "opportunity_invitations" to invitations, and a missing key gives null rather than an empty
 * list.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class GetTestingOpportunitiesResponse(
    @SerializedName(name = "opportunity_invitations")
    val invitations: List<TestingOpportunityInvitationInfo>? = null
)
