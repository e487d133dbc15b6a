package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestingOpportunityInvitationInfo(
    @e_2(name = "id")
    val id: String? = null,

    @e_2(name = "warning_message")
    val warningMessage: String? = null,

    @e_2(name = "opportunity")
    val opportunity: TestingOpportunityInfo? = null
)
