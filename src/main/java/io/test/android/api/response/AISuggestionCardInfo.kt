package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Holds AI Suggestion card information
 */
data class AISuggestionCardInfo(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description") val description: String? = null,
)
