package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestingOpportunityInfo(
    @field:e_2(name = "id")
    val id: String? = null,

    @field:e_2(name = "title")
    val title: String? = null,

    @field:e_2(name = "logo_url")
    val logoUrl: String? = null,

    @field:e_2(name = "form_url")
    val formUrl: String? = null,

    @field:e_2(name = "start_at")
    val startDate: String? = null,

    @field:e_2(name = "requirements")
    val requirements: List<String>? = null
)
