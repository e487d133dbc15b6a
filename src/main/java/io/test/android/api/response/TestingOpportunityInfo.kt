package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestingOpportunityInfo(
    @e_2(name = "id")
    val id: String? = null,

    @e_2(name = "title")
    val title: String? = null,

    @e_2(name = "logo_url")
    val logoUrl: String? = null,

    @e_2(name = "form_url")
    val formUrl: String? = null,

    @e_2(name = "start_at")
    val startDate: String? = null,

    @e_2(name = "requirements")
    val requirements: List<String>? = null
)
