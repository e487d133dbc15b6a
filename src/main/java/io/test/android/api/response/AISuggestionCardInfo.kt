package io.test.android.api.response

import D7.e_2

/**
 * Holds AI Suggestion card information
 */
data class AISuggestionCardInfo(
    @field:e_2(name = "title")
    val title: String? = null,
    @field:e_2(name = "description") val description: String? = null,
)
