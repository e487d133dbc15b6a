package io.test.android.data.model

import io.test.android.api.response.TestingOpportunityInvitationInfo

/**
 * Testing opportunity data for presentation layer.
 * Converted from TestingOpportunityInvitationInfo API model.
 */
data class TestingOpportunityData(
    val invitationId: String = "",
    val opportunityId: String = "",
    val warningMessage: String = "",
    val opportunityTitle: String = "",
    val logoUrl: String = "",
    val formUrl: String = "",
    val startDate: String = "",
    val requirements: List<String> = emptyList()
) {
    
    /**
     * Constructor from TestingOpportunityInvitationInfo API response
     */
    constructor(opportunityInfo: TestingOpportunityInvitationInfo?) : this(
        invitationId = opportunityInfo?.id ?: "",
        opportunityId = opportunityInfo?.opportunity?.id ?: "",
        warningMessage = opportunityInfo?.warningMessage ?: "",
        opportunityTitle = opportunityInfo?.opportunity?.title ?: "",
        logoUrl = opportunityInfo?.opportunity?.logoUrl ?: "",
        formUrl = opportunityInfo?.opportunity?.formUrl ?: "",
        startDate = opportunityInfo?.opportunity?.startDate ?: "",
        requirements = opportunityInfo?.opportunity?.requirements?.map { it } ?: emptyList()
    )
}
