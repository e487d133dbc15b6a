package io.test.android.api.response

import json.SerializedName

data class GetTestingOpportunitiesResponse(
    @SerializedName(name = "opportunity_invitations")
    val invitations: List<TestingOpportunityInvitationInfo>? = null
)
