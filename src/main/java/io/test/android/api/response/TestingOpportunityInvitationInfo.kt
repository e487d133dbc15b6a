/*
 * Moshi model of an invitation to a testing opportunity that nests the full TestingOpportunityInfo
 * under "opportunity" with an optional warning message.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestingOpportunityInvitationInfo(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "warning_message")
    val warningMessage: String? = null,

    @Json(name = "opportunity")
    val opportunity: TestingOpportunityInfo? = null
)
