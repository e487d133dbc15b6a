/*
 * Moshi model of one testing opportunity from the API, with every field nullable and defaulting to
 * null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestingOpportunityInfo(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "logo_url")
    val logoUrl: String? = null,

    @Json(name = "form_url")
    val formUrl: String? = null,

    @Json(name = "start_at")
    val startDate: String? = null,

    @Json(name = "requirements")
    val requirements: List<String>? = null
)
