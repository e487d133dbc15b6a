package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterStatusInfo(
    @e_2(name = "status") val status: String? = null,
    @e_2(name = "accepted_terms") val termsAccepted: Boolean? = null
)
