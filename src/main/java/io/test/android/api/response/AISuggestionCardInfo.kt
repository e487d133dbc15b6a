package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Holds AI Suggestion card information
 */
data class AISuggestionCardInfo(
    @e_2(name = "title")
    val title: String? = null,
    @e_2(name = "description") val description: String? = null,
)
